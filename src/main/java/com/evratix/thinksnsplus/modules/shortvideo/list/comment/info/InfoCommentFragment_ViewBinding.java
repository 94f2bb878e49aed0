/*
 * Fills InfoCommentFragment's comment, like and share fields when constructed, and nulls them
 * again in unbind. InfoCommentFragment creates it in initView and keeps no reference to the
 * instance.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list.comment.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.evratix.thinksnsplus.R;

/**
 * Binds the comment bar's three views by id into the fragment's fields.
 */
public class InfoCommentFragment_ViewBinding implements Unbinder {
  private InfoCommentFragment mTarget;

  @UiThread
  public InfoCommentFragment_ViewBinding(InfoCommentFragment target, View source) {
    mTarget = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // root view or the view has another type.
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    target.mIvZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'mIvZan'", LottieAnimationView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoCommentFragment target = mTarget;
    // mTarget is cleared on the first unbind, so a second call throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    mTarget = null;

    target.mTvComment = null;
    target.mIvZan = null;
    target.mIvShare = null;
  }
}
