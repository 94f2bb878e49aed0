/*
 * Binds the comment fragment's views: the constructor looks up seven required views in the given
 * root by id and stores each in the fragment's field, and unbind clears them again. The binding
 * keeps the fragment so unbind can reach it, and it may be unbound only once.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list.comment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.evratix.thinksnsplus.R;

public class CommentFragment_ViewBinding implements Unbinder {
    private CommentFragment fragment;

    @UiThread
    public CommentFragment_ViewBinding(CommentFragment target, View source) {
        fragment = target;
        // Each lookup throws if the id is missing from the layout or the view is not of the
        // requested class; the quoted text names the field in that error.
        target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.id_comment, "field 'mRelativeLayout'", RelativeLayout.class);
        target.mIvCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'mIvCancle'", ImageView.class);
        // The count field is filled from the view with id tv_title, not from a count-named id.
        target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvCommentCount'", TextView.class);
        target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
        target.mIvZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'mIvZan'", LottieAnimationView.class);
        target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", ImageView.class);
        target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference before the fields makes a second unbind throw above.
        this.fragment = null;

        fragment.mRelativeLayout = null;
        fragment.mIvCancle = null;
        fragment.mTvCommentCount = null;
        fragment.mTvComment = null;
        fragment.mIvZan = null;
        fragment.mIvShare = null;
        fragment.mFlContainer = null;
    }
}
