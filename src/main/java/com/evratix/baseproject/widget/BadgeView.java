/*
 * Small text badge that shows a count over a corner of another view. The constructor fixes its
 * look and leaves it hidden, setBadgeCount sets text and visibility, and setTargetViewWrap moves
 * it into a FrameLayout that holds the target so it floats over it.
 */
package com.evratix.baseproject.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.evratix.thinksnsplus.R;

/**
 * A red count bubble. A count of 0 or less hides it; more than 99 shows "99+".
 */
public class BadgeView extends AppCompatTextView {

    private static final int MAX_COUNT = 99;

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setBackgroundResource(R.drawable.shape_lib_badge);
        // Side padding of 4dp and a minimum width of 16dp, both turned to px by the display
        // density, for example 12px and 48px at density 3.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        setPadding(padding, 0, padding, 0);
        setMinWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));
        // END and TOP gravity is what puts the badge in the corner once it sits in a FrameLayout.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        setVisibility(View.GONE);
    }

    public void setBadgeCount(int count) {
        // Zero or a negative count hides the badge and leaves the old text in place.
        if (count <= 0) {
            setVisibility(View.GONE);
            return;
        }
        // Example: 5 shows 5, 100 shows 99+.
        setText(count > MAX_COUNT ? MAX_COUNT + "+" : String.valueOf(count));
        setVisibility(View.VISIBLE);
    }

    /**
     * Puts the badge over the target's top end corner. A target inside a FrameLayout shares it;
     * any other target is wrapped in a new FrameLayout that takes its place and layout params.
     * Either way the badge's layout params are FrameLayout ones afterwards.
     */
    public void setTargetViewWrap(View target) {
        // Detaching first lets repeated calls move the badge; a null target, or one without a
        // ViewGroup parent, leaves it detached.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (target == null) {
            return;
        }
        if (target.getParent() instanceof FrameLayout) {
            ((FrameLayout) target.getParent()).addView(this);
            return;
        }
        if (!(target.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        // Index and params are read before removal so the wrapper takes the target's exact slot
        // and size in the old parent.
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams targetParams = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout container = new FrameLayout(getContext());
        container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Added after the target, so the badge draws on top of it.
        container.addView(this);
        parent.addView(container, index, targetParams);
    }
}
