/*
 * Builds its two children in code: an ImageView inside a FrameLayout container centred in this
 * view, and a full-width TextView placed below that container by id. The setters show or hide each
 * child according to their input, and the getters hand out the container and text view for screens
 * to reposition or restyle.
 */
package com.evratix.baseproject.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evratix.thinksnsplus.R;

/**
 * What a list shows when it has nothing: a picture, centred, with a message under it. Both sit
 * in this RelativeLayout, so screens may move them through RelativeLayout params. A picture of 0
 * or an empty message is left out.
 */
public class EmptyView extends RelativeLayout {

    private final FrameLayout mImageContainer;
    private final ImageView mIvError;
    private final TextView mTvError;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mImageContainer = new FrameLayout(context);
        // RelativeLayout rules refer to views by id, so the container needs one for the text's
        // BELOW rule; generateViewId gives one that does not clash with resource ids.
        mImageContainer.setId(View.generateViewId());
        mIvError = new ImageView(context);
        mImageContainer.addView(mIvError, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        LayoutParams imageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        imageParams.addRule(CENTER_IN_PARENT);
        addView(mImageContainer, imageParams);

        mTvError = new TextView(context);
        mTvError.setGravity(Gravity.CENTER);
        mTvError.setTextColor(ContextCompat.getColor(context, R.color.lib_text_assist));
        // The plain setTextSize takes sp.
        mTvError.setTextSize(14);
        LayoutParams textParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        textParams.addRule(BELOW, mImageContainer.getId());
        // A 10dp gap turned to px by density, for example 30px at density 3.
        textParams.topMargin = (int) (10 * getResources().getDisplayMetrics().density);
        addView(mTvError, textParams);
    }

    public void setErrorImag(int resId) {
        if (resId == 0) {
            // Only the ImageView is hidden; the container stays visible, so the message stays
            // anchored below it instead of moving to the top as with hideImageContainer.
            mIvError.setVisibility(GONE);
        } else {
            mIvError.setImageResource(resId);
            mIvError.setVisibility(VISIBLE);
        }
    }

    public void setErrorMessage(String message) {
        mTvError.setText(message);
        // Null and empty both hide the message.
        mTvError.setVisibility(TextUtils.isEmpty(message) ? GONE : VISIBLE);
    }

    public View getImageContainerView() {
        return mImageContainer;
    }

    /**
     * Leaves only the message; it then sits at the top instead of under the picture.
     */
    public void hideImageContainer() {
        mImageContainer.setVisibility(GONE);
    }

    public TextView getTvError() {
        return mTvError;
    }
}
