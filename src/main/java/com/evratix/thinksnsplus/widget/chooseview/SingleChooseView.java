/*
 * Builds a tip line and a vertical stack of three-wide rows in code, rebuilt from scratch by
 * updateData. Clicks and clearChoose both go through setChoosed, which keeps mChoosedPosition, the
 * selected state of every option view and the listener call in step. mDatas and mItemViews share
 * indexes, so a position always names the same option in both.
 */
package com.evratix.thinksnsplus.widget.chooseview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A tip line over a grid of options, three a row, of which at most one is chosen. Choosing an
 * option or clearing the choice tells the listener; a cleared choice is reported as position -1
 * with no data.
 */
public class SingleChooseView extends LinearLayout {

    private static final int COLUMNS = 3;

    private final TextView mTvTip;
    private final LinearLayout mItemContainer;
    private final List<TextView> mItemViews = new ArrayList<>();
    private List<ChooseDataBean> mDatas = new ArrayList<>();
    /**
     * -1 means nothing is chosen; any other value is an index into both mDatas and mItemViews.
     */
    private int mChoosedPosition = -1;
    private OnItemChooseChangeListener mOnItemChooseChangeListener;

    public SingleChooseView(Context context) {
        this(context, null);
    }

    public SingleChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTvTip = new TextView(context);
        mTvTip.setText(R.string.single_choose_tip);
        mTvTip.setTextColor(getResources().getColor(R.color.widget_text_light));
        addView(mTvTip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mItemContainer = new LinearLayout(context);
        mItemContainer.setOrientation(VERTICAL);
        addView(mItemContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public TextView getmTvTip() {
        return mTvTip;
    }

    public void setOnItemChooseChangeListener(OnItemChooseChangeListener listener) {
        mOnItemChooseChangeListener = listener;
    }

    /**
     * Shows the given options, none of them chosen.
     */
    public void updateData(List<ChooseDataBean> datas) {
        // A null list is taken as empty. A given list is kept rather than copied, so later changes
        // to it by the caller show up in the data passed to the listener.
        mDatas = datas == null ? new ArrayList<ChooseDataBean>() : datas;
        // Resetting here does not call the listener; only clicks and clearChoose report changes.
        mChoosedPosition = -1;
        mItemContainer.removeAllViews();
        mItemViews.clear();
        int spacing = getResources().getDimensionPixelSize(R.dimen.single_choose_item_spacing);
        LinearLayout row = null;
        for (int i = 0; i < mDatas.size(); i++) {
            // A new row starts at every third option: options 0-2 go in row one and 3-5 in row
            // two.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                mItemContainer.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            TextView item = new TextView(getContext());
            item.setText(mDatas.get(i).getText());
            item.setGravity(Gravity.CENTER);
            item.setPadding(spacing, spacing, spacing, spacing);
            item.setBackgroundResource(R.drawable.selector_single_choose_item);
            item.setTextColor(getResources().getColor(R.color.widget_text_dark));
            final int position = i;
            // Clicking an already chosen option chooses it again and reports it again; it does not
            // clear the choice.
            item.setOnClickListener(v -> choose(position));
            // Width 0 with weight 1 gives the three cells of a row equal widths.
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            params.setMargins(spacing, spacing, spacing, spacing);
            row.addView(item, params);
            mItemViews.add(item);
        }
        // Empty cells keep the last row's options the same width as the others.
        if (row != null) {
            // Starts at size % 3. With 7 options, 1 is left in the last row, so i runs through 1
            // and 2 and adds two blanks. With 6 options, i starts at 0, and the i != 0 test stops
            // the loop at once.
            for (int i = mDatas.size() % COLUMNS; i != 0 && i < COLUMNS; i++) {
                LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
                params.setMargins(spacing, spacing, spacing, spacing);
                row.addView(new TextView(getContext()), params);
            }
        }
    }

    public void clearChoose() {
        setChoosed(-1);
    }

    private void choose(int position) {
        setChoosed(position);
    }

    private void setChoosed(int position) {
        mChoosedPosition = position;
        for (int i = 0; i < mItemViews.size(); i++) {
            // setSelected drives the item background selector's selected state; position -1
            // matches no index, so every option is deselected.
            mItemViews.get(i).setSelected(i == position);
        }
        if (mOnItemChooseChangeListener != null) {
            mOnItemChooseChangeListener.onItemChooseChanged(position, position == -1 ? null : mDatas.get(position));
        }
    }

    public interface OnItemChooseChangeListener {
        void onItemChooseChanged(int position, ChooseDataBean dataBean);
    }
}
