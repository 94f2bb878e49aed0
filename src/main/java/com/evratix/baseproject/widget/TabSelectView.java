/*
 * Builds a vertical column: a 44 dp row holding the left picture and a horizontal scroller that
 * wraps the TabStrip, then a 1 px divider. The styling fields are read when initTabView builds the
 * tabs and when select restyles them. Colour and text-size setters therefore show at the next
 * selection, while margins, start spacing and adjust mode show only at the next initTabView. The
 * pager listener writes mSelected and mScrollOffset. TabStrip's dispatchDraw reads those two
 * fields to slide the line from the selected tab toward the next one.
 */
package com.evratix.baseproject.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.evratix.thinksnsplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The tab bar over a view pager, standing in for a toolbar: an optional left (back) picture, one
 * tab per title, a line under the selected tab that follows the pager as it scrolls, and an
 * optional divider at the bottom. Tapping a tab turns the pager to it. The setters take effect at
 * {@link #initTabView(ViewPager, List)}, which builds the tabs.
 * <p>
 * Indicator modes: 0 as wide as the tab, 1 as wide as the tab's text, 2 the fixed line width.
 * Line width and height are given as integer resources in dp; a height of 0 hides the line.
 */
public class TabSelectView extends LinearLayout {

    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private final ImageView mIvLeft;
    private final HorizontalScrollView mScrollView;
    private final TabStrip mTabStrip;
    private final View mDivider;
    private final List<TextView> mTabs = new ArrayList<>();
    /**
     * Cached once so dp() does not look up the display metrics on every call.
     */
    private final float mDensity;

    private int mNormalColor;
    private int mSelectedColor;
    private float mNormalTextSize;
    /**
     * Selected-tab text size in pixels; it starts equal to the normal size, so until it is set the
     * selected tab differs only in colour and weight.
     */
    private float mChoosedTextSize;
    private boolean mIsNeedChoosedBold;
    private boolean mTabNormalText;
    private int mIndicatorMode = MODE_MATCH_EDGE;
    private int mLineWidth;
    private int mLineHeight;
    private boolean mIndicatorMatchWidth;
    private int mIndicatorMatchPadding;
    private int mTabLeftMargin;
    private int mTabRightMargin;
    private int mTabSpacingStart;
    private boolean mAdjustMode = true;
    private ViewPager mViewPager;
    /**
     * Index of the tab the line starts from; during a swipe it holds the pager's left-hand page,
     * which may differ from the page that ends up selected.
     */
    private int mSelected;
    /**
     * Fraction from 0 to 1 of the way from mSelected toward the next tab; select resets it to 0 so
     * the line rests under one tab.
     */
    private float mScrollOffset;

    public TabSelectView(Context context) {
        this(context, null);
    }

    public TabSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mDensity = getResources().getDisplayMetrics().density;
        mNormalColor = ContextCompat.getColor(context, R.color.lib_text_assist);
        mSelectedColor = ContextCompat.getColor(context, R.color.important_for_content);
        // 15 sp converted to pixels through scaledDensity, to match the COMPLEX_UNIT_PX unit that
        // select uses.
        mNormalTextSize = 15 * getResources().getDisplayMetrics().scaledDensity;
        mChoosedTextSize = mNormalTextSize;
        mLineWidth = dp(15);
        mLineHeight = dp(2);
        mTabLeftMargin = dp(10);
        mTabRightMargin = dp(10);

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
        mIvLeft = new ImageView(context);
        mIvLeft.setPadding(dp(15), 0, dp(10), 0);
        mIvLeft.setVisibility(GONE);
        mIvLeft.setOnClickListener(v -> {
            // Goes back only when the view's context is an Activity; otherwise the tap does
            // nothing.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).onBackPressed();
            }
        });
        row.addView(mIvLeft, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mScrollView = new HorizontalScrollView(context);
        mScrollView.setHorizontalScrollBarEnabled(false);
        // Width 0 with weight 1 gives the scroller all the row width the left picture leaves.
        row.addView(mScrollView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        mTabStrip = new TabStrip(context);
        mScrollView.addView(mTabStrip, new HorizontalScrollView.LayoutParams(
                HorizontalScrollView.LayoutParams.WRAP_CONTENT, HorizontalScrollView.LayoutParams.MATCH_PARENT));
        mDivider = new View(context);
        mDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.lib_divider));
        mDivider.setVisibility(GONE);
        addView(mDivider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
    }

    private int dp(float value) {
        // Rounds half up: for example 15 dp at density 2.75 is 41.25, plus 0.5 gives 41.75, which
        // truncates to 41.
        return (int) (value * mDensity + 0.5f);
    }

    /**
     * @param resId the left picture, or 0 for none
     */
    public void setLeftImg(int resId) {
        if (resId == 0) {
            mIvLeft.setVisibility(GONE);
        } else {
            mIvLeft.setImageResource(resId);
            mIvLeft.setVisibility(VISIBLE);
        }
    }

    public void setTabNormalColorResource(int colorRes) {
        mNormalColor = ContextCompat.getColor(getContext(), colorRes);
    }

    public void setTabSelectedColorResource(int colorRes) {
        mSelectedColor = ContextCompat.getColor(getContext(), colorRes);
    }

    public void setTabChoosedTextSize(int dimenRes) {
        // getDimension returns pixels, which matches the COMPLEX_UNIT_PX unit used in select.
        mChoosedTextSize = getResources().getDimension(dimenRes);
    }

    public void setTabNormalTextSize(int dimenRes) {
        mNormalTextSize = getResources().getDimension(dimenRes);
    }

    public void showDivider(boolean show) {
        mDivider.setVisibility(show ? VISIBLE : GONE);
    }

    public void setmIsNeedChoosedBold(boolean needBold) {
        mIsNeedChoosedBold = needBold;
    }

    /**
     * With true the selected tab keeps the normal text style (size and weight); only its colour
     * changes.
     */
    public void setTabNormalText(boolean tabNormalText) {
        mTabNormalText = tabNormalText;
    }

    public void setIndicatorMode(int mode) {
        mIndicatorMode = mode;
    }

    public void setDefaultTabLineWidth(int integerRes) {
        // The resource is a plain integer read as dp; for example 20 at density 2 becomes 40 px.
        mLineWidth = dp(getResources().getInteger(integerRes));
    }

    public void setDefaultTabLinehegiht(int integerRes) {
        mLineHeight = dp(getResources().getInteger(integerRes));
    }

    /**
     * Taken as raw pixels with no dp conversion, unlike the line width and height setters.
     */
    public void setDefaultTabLeftMargin(int px) {
        mTabLeftMargin = px;
    }

    public void setDefaultTabRightMargin(int px) {
        mTabRightMargin = px;
    }

    /**
     * Space before the first tab, in pixels.
     */
    public void setTabSpacingStart(float px) {
        mTabSpacingStart = (int) px;
    }

    public void setTabSpacingStart(int px) {
        mTabSpacingStart = px;
    }

    /**
     * With true the line spans the tab's text widened by the given pixels (half on each side),
     * whatever the indicator mode.
     */
    public void setIndicatorMatchWidth(boolean matchWidth, int padding) {
        mIndicatorMatchWidth = matchWidth;
        mIndicatorMatchPadding = padding;
    }

    /**
     * True shares the bar's width evenly among the tabs; false lets each tab take its text's width
     * and the bar scroll.
     */
    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    /**
     * Builds one tab per title and ties them to the pager, whose current page is selected.
     */
    public void initTabView(ViewPager viewPager, List<String> titles) {
        // Detaching the earlier pager's listener stops an old pager from moving this bar's line
        // after a rebuild.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        mViewPager = viewPager;
        mTabs.clear();
        mTabStrip.removeAllViews();
        // The start spacing is applied as the strip's left padding, so it scrolls along with the
        // tabs.
        mTabStrip.setPadding(mTabSpacingStart, 0, 0, 0);
        mScrollView.setFillViewport(mAdjustMode);
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            // The "margins" become padding inside each tab, so they count toward the tab's width,
            // its touch area and the mode 0 line width.
            tab.setPadding(mTabLeftMargin, 0, mTabRightMargin, 0);
            final int position = i;
            // When the pager changes page its onPageSelected calls select as well; the direct call
            // here covers a null pager and taps on the tab that is already current.
            tab.setOnClickListener(v -> {
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(position);
                }
                select(position);
            });
            mTabStrip.addView(tab, mAdjustMode ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            mTabs.add(tab);
        }
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(mPageChangeListener);
        }
        // With an empty title list this selects 0 with no tabs; the bounds checks in select and
        // dispatchDraw then do nothing.
        select(viewPager == null ? 0 : viewPager.getCurrentItem());
    }

    /**
     * Index of the selected tab.
     */
    public int getSelectedPosition() {
        return mSelected;
    }

    private void select(int position) {
        mSelected = position;
        mScrollOffset = 0;
        for (int i = 0; i < mTabs.size(); i++) {
            TextView tab = mTabs.get(i);
            boolean selected = i == position;
            tab.setTextColor(selected ? mSelectedColor : mNormalColor);
            // The chosen size applies only to the selected tab when mTabNormalText is false; bold
            // additionally needs mIsNeedChoosedBold.
            boolean styled = selected && !mTabNormalText;
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, styled ? mChoosedTextSize : mNormalTextSize);
            tab.setTypeface(Typeface.defaultFromStyle(styled && mIsNeedChoosedBold ? Typeface.BOLD : Typeface.NORMAL));
        }
        // Scrolls only in non-adjust mode, because only then can the strip be wider than the
        // scroller.
        if (!mAdjustMode && position >= 0 && position < mTabs.size()) {
            final TextView tab = mTabs.get(position);
            // Posted so the tab has its laid-out position; the target centres the tab, e.g. left
            // 500, width 100, scroller 400 gives 500 - 150 = 350, and max(0, …) keeps the early
            // tabs at the start.
            mScrollView.post(() -> mScrollView.smoothScrollTo(
                    Math.max(0, tab.getLeft() - (mScrollView.getWidth() - tab.getWidth()) / 2), 0));
        }
        mTabStrip.invalidate();
    }

    private final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // The pager reports its left-hand page and the fraction toward the next one; halfway
            // from page 2 to page 3 gives 2 and 0.5, and the line is redrawn without restyling any
            // tab.
            mSelected = position;
            mScrollOffset = positionOffset;
            mTabStrip.invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    /**
     * The row of tabs; draws the line under the selected one.
     */
    private class TabStrip extends LinearLayout {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        TabStrip(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setWillNotDraw(false);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            // Children are drawn first, so the line sits on top of the tabs.
            super.dispatchDraw(canvas);
            // A line height of 0 or less hides the line; the index checks cover an empty tab list
            // and an out-of-range page.
            if (mLineHeight <= 0 || mSelected < 0 || mSelected >= mTabs.size()) {
                return;
            }
            float[] from = lineBounds(mTabs.get(mSelected));
            // The last tab has no next tab, so it interpolates toward its own bounds and the line
            // stays put.
            float[] to = mSelected + 1 < mTabs.size() ? lineBounds(mTabs.get(mSelected + 1)) : from;
            // Linear interpolation between the two tabs: from [100, 200] to [250, 330] at offset
            // 0.5 gives left 175 and right 265.
            float left = from[0] + (to[0] - from[0]) * mScrollOffset;
            float right = from[1] + (to[1] - from[1]) * mScrollOffset;
            mPaint.setColor(mSelectedColor);
            // The rectangle runs along the strip's bottom edge with a height of mLineHeight.
            canvas.drawRect(left, getHeight() - mLineHeight, right, getHeight(), mPaint);
        }

        private float[] lineBounds(TextView tab) {
            // The line is centred on the tab's midpoint in strip coordinates, so width changes
            // spread evenly to both sides.
            float center = (tab.getLeft() + tab.getRight()) / 2f;
            float width;
            if (mIndicatorMatchWidth) {
                // Match width takes priority over every mode; the padding is added to the full
                // width, so centring splits it half to each side.
                width = tab.getPaint().measureText(tab.getText().toString()) + mIndicatorMatchPadding;
            } else if (mIndicatorMode == MODE_EXACTLY) {
                width = mLineWidth;
            } else if (mIndicatorMode == MODE_WRAP_CONTENT) {
                width = tab.getPaint().measureText(tab.getText().toString());
            } else {
                // Mode 0 and any unrecognised mode value fall through to the tab's full width,
                // padding included.
                width = tab.getWidth();
            }
            return new float[]{center - width / 2, center + width / 2};
        }
    }
}
