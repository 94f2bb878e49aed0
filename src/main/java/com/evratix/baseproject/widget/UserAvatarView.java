/*
 * Stacks three ImageViews in a FrameLayout: the avatar fills the frame, and the verification and
 * member marks are added after it so they draw on top. Callers load pictures through the getters
 * and switch the marks on and off with View visibility constants.
 */
package com.evratix.baseproject.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A user's head picture with two small marks over it: the verification mark at the bottom end
 * and the member mark at the top end. Both start hidden; whoever loads the user shows them.
 */
public class UserAvatarView extends FrameLayout {

    private final ImageView mIvAvatar;
    private final ImageView mIvVerify;
    private final ImageView mIvMember;

    public UserAvatarView(Context context) {
        this(context, null);
    }

    public UserAvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mIvAvatar = new ImageView(context);
        mIvAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mIvAvatar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // addView order sets the drawing order, so the marks must be added after the avatar to
        // appear above it.
        mIvVerify = addMark(context, Gravity.BOTTOM | Gravity.END);
        mIvMember = addMark(context, Gravity.TOP | Gravity.END);
    }

    private ImageView addMark(Context context, int gravity) {
        ImageView mark = new ImageView(context);
        mark.setVisibility(View.GONE);
        // A square 14 dp on each side, for example 42 px at density 3; the gravity pins it to its
        // corner of the frame.
        int size = (int) (14 * context.getResources().getDisplayMetrics().density);
        addView(mark, new LayoutParams(size, size, gravity));
        return mark;
    }

    public ImageView getIvAvatar() {
        return mIvAvatar;
    }

    public ImageView getIvVerify() {
        return mIvVerify;
    }

    public ImageView getIvMember() {
        return mIvMember;
    }

    /**
     * Takes a View visibility constant (VISIBLE, INVISIBLE or GONE), not a boolean.
     */
    public void setVerifyVisible(int visibility) {
        mIvVerify.setVisibility(visibility);
    }

    public void setMemberVisible(int visibility) {
        mIvMember.setVisibility(visibility);
    }
}
