/*
 * Builds a horizontal bar of six equal-width image buttons in code and reports taps through one
 * listener with the button's index. Positions 0-4 get their pictures from
 * setImageNormalResourceIds. Position 5, collect, starts hidden and is reached by callers through
 * getmIvDynamicDetailCollect.
 */
package com.evratix.thinksnsplus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A detail screen's bottom bar: five buttons (like, comment, share, more, reward) and the
 * collect button, which shows only after {@link #showDetailCollect(int)}. A tap reports the
 * button's position; collect is position 5.
 */
public class DynamicDetailMenuView extends LinearLayout {

    public static final int ITEM_COUNT = 5;
    public static final int ITEM_POSITION_COLLECT = 5;

    public interface OnItemClickListener {
        void onItemClick(ViewGroup parent, View v, int position);
    }

    /**
     * One slot more than ITEM_COUNT: index 5 holds the collect button, outside the five regular
     * items.
     */
    private final ImageView[] mItems = new ImageView[ITEM_COUNT + 1];
    private int[] mNormalIds = new int[0];
    private int[] mCheckedIds = new int[0];
    private OnItemClickListener mOnItemClickListener;

    public DynamicDetailMenuView(Context context) {
        this(context, null);
    }

    public DynamicDetailMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < mItems.length; i++) {
            // The lambda needs an effectively final copy of the index, so each button reports its
            // own position.
            final int position = i;
            ImageView item = new ImageView(context);
            item.setScaleType(ImageView.ScaleType.CENTER);
            item.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(this, v, position);
                }
            });
            mItems[i] = item;
            // Width 0 with weight 1 shares the bar equally among visible buttons; a GONE button
            // gives its share to the rest.
            addView(item, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        mItems[ITEM_POSITION_COLLECT].setVisibility(GONE);
    }

    public void setImageNormalResourceIds(int[] ids) {
        mNormalIds = ids;
        // Stops at the shorter of the array and the five items, so a longer array never touches
        // the collect slot and a shorter one leaves the remaining buttons as they were.
        for (int i = 0; i < ids.length && i < ITEM_COUNT; i++) {
            mItems[i].setImageResource(ids[i]);
        }
    }

    public void setImageCheckedResourceIds(int[] ids) {
        mCheckedIds = ids;
    }

    public void setItemPositionVisiable(int position, int visibility) {
        // Accepts 0-5; any other position throws ArrayIndexOutOfBoundsException.
        mItems[position].setVisibility(visibility);
    }

    public void showDetailCollect(int visibility) {
        mItems[ITEM_POSITION_COLLECT].setVisibility(visibility);
    }

    public ImageView getmIvDynamicDetailLike() {
        return mItems[0];
    }

    public ImageView getmIvDynamicDetailCollect() {
        return mItems[ITEM_POSITION_COLLECT];
    }

    public void setItemOnClick(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
