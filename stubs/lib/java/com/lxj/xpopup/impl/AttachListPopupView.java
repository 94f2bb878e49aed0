// Stand-in for XPopup (com.lxj.xpopup), written from its callers: a list of texts shown under the view it is
// attached to; choosing one reports it and closes the popup.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView extends BasePopupView {
    private final String[] mData;
    private final int[] mIconIds;
    private final OnSelectListener mSelectListener;
    private View mAtView;
    private int mOffsetX;
    private int mOffsetY;

    public AttachListPopupView(Context context, String[] data, int[] iconIds, OnSelectListener selectListener) {
        super(context);
        mData = data;
        mIconIds = iconIds;
        mSelectListener = selectListener;
    }

    public void setAtView(View atView, int offsetX, int offsetY) {
        mAtView = atView;
        mOffsetX = offsetX;
        mOffsetY = offsetY;
    }

    @Override
    protected View createContent() {
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        list.setElevation(4 * density);
        // Taps between the items stay inside the popup.
        list.setClickable(true);
        int padV = (int) (10 * density);
        int padH = (int) (16 * density);
        for (int i = 0; i < mData.length; i++) {
            final int position = i;
            TextView item = new TextView(context);
            item.setText(mData[i]);
            item.setTextColor(Color.DKGRAY);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setPadding(padH, padV, padH, padV);
            if (mIconIds != null && i < mIconIds.length) {
                item.setCompoundDrawablesRelativeWithIntrinsicBounds(mIconIds[i], 0, 0, 0);
                item.setCompoundDrawablePadding(padV);
            }
            item.setOnClickListener(v -> {
                if (mSelectListener != null) {
                    mSelectListener.onSelect(position, mData[position]);
                }
                dismiss();
            });
            list.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        return list;
    }

    /** Puts the list just below the attached view, moved by the offsets, and keeps it inside the popup. */
    @Override
    protected void placeContent(View content) {
        if (mAtView == null) {
            content.setTranslationX((getWidth() - content.getWidth()) / 2f);
            content.setTranslationY((getHeight() - content.getHeight()) / 2f);
            return;
        }
        int[] at = new int[2];
        int[] self = new int[2];
        mAtView.getLocationOnScreen(at);
        getLocationOnScreen(self);
        float x = at[0] - self[0] + mOffsetX;
        float y = at[1] - self[1] + mAtView.getHeight() + mOffsetY;
        // Clamping keeps the list inside the popup even when it then covers the attached view,
        // unlike XPopup, whose attach popups open above the view when there is too little room
        // below.
        x = Math.max(0, Math.min(x, getWidth() - content.getWidth()));
        y = Math.max(0, Math.min(y, getHeight() - content.getHeight()));
        content.setTranslationX(x - content.getLeft());
        content.setTranslationY(y - content.getTop());
    }
}
