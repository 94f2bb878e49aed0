// Stand-in for XPopup (com.lxj.xpopup), written from its callers: builds popups with the options set on a Builder.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private final Context context;
        private View atView;
        private boolean hasShadowBg = true;
        private int offsetX;
        private int offsetY;

        public Builder(Context context) {
            this.context = context;
        }

        /** Whether a dim layer covers the screen behind the popup (on by default). */
        public Builder hasShadowBg(boolean hasShadowBg) {
            this.hasShadowBg = hasShadowBg;
            return this;
        }

        /** Whether the screen behind is blurred; off by default, and this stand-in never blurs. */
        public Builder hasBlurBg(boolean hasBlurBg) {
            return this;
        }

        public Builder atView(View atView) {
            this.atView = atView;
            return this;
        }

        public Builder offsetX(int offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        public Builder offsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        /** A list popup under atView; iconIds may be empty. */
        public AttachListPopupView asAttachList(String[] data, int[] iconIds, OnSelectListener selectListener) {
            AttachListPopupView popup = new AttachListPopupView(context, data, iconIds, selectListener);
            popup.setHasShadowBg(hasShadowBg);
            popup.setAtView(atView, offsetX, offsetY);
            return popup;
        }
    }
}
