/*
 * Inflates a fixed layout into itself and finds the two icons, the two labels and the divider by
 * id. It then applies the styled attributes once, in the constructor. After construction only the
 * right icon and the right text can be changed through setters, and the left label is reachable
 * through its getter.
 */
package com.evratix.baseproject.widget.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;

/**
 * A settings row: left icon and label, right text and icon (a switch picture, an arrow), and a
 * divider under it. The layout sets them with app:leftText, app:rightText, app:leftImage,
 * app:rightImage and app:showLine (default true); an icon of 0 is hidden.
 */
public class CombinationButton extends FrameLayout {

    private final ImageView mIvLeft;
    private final TextView mTvLeft;
    private final TextView mTvRight;
    private final ImageView mIvRight;

    public CombinationButton(Context context) {
        this(context, null);
    }

    public CombinationButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CombinationButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot true makes the inflated views children of this FrameLayout, which the
        // findViewById calls below depend on.
        LayoutInflater.from(context).inflate(R.layout.view_combination_button, this, true);
        mIvLeft = findViewById(R.id.iv_combine_left);
        mTvLeft = findViewById(R.id.tv_combine_left);
        mTvRight = findViewById(R.id.tv_combine_right);
        mIvRight = findViewById(R.id.iv_combine_right);
        // When built in code attrs is null, so every attribute takes its default: no texts, hidden
        // icons and a visible divider.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CombinationButton);
        try {
            // getString gives null for an attribute that is not set, and setText(null) leaves the
            // label empty.
            mTvLeft.setText(array.getString(R.styleable.CombinationButton_leftText));
            mTvRight.setText(array.getString(R.styleable.CombinationButton_rightText));
            setImage(mIvLeft, array.getResourceId(R.styleable.CombinationButton_leftImage, 0));
            setImage(mIvRight, array.getResourceId(R.styleable.CombinationButton_rightImage, 0));
            findViewById(R.id.v_combine_line).setVisibility(
                    array.getBoolean(R.styleable.CombinationButton_showLine, true) ? View.VISIBLE : View.GONE);
        } finally {
            // Recycling in finally returns the array even if one of the lookups throws.
            array.recycle();
        }
    }

    private static void setImage(ImageView imageView, int resId) {
        // 0 is the default that getResourceId returns when no image is given, so it doubles as
        // "hide".
        if (resId == 0) {
            imageView.setVisibility(View.GONE);
            return;
        }
        imageView.setImageResource(resId);
        imageView.setVisibility(View.VISIBLE);
    }

    /**
     * Follows the same rule as the layout attribute: 0 hides the right icon.
     */
    public void setRightImage(int resId) {
        setImage(mIvRight, resId);
    }

    public void setRightText(String text) {
        mTvRight.setText(text);
    }

    public TextView getCombinedButtonLeftText() {
        return mTvLeft;
    }
}
