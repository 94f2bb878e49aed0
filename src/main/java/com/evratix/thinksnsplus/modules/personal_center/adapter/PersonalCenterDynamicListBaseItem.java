/*
 * Binds the plain, image-free feed row of the profile list and holds what the image rows share:
 * the read-all and image click listeners, the image size helpers and the rule that picks a row by
 * its image count. Subclasses override getSpanCount, getImageSpan, bindImageView and the layout.
 * isForViewType and getImageWidth call the overridden values, so a subclass changes which feeds it
 * takes and how wide its images are just by overriding them.
 */
package com.evratix.thinksnsplus.modules.personal_center.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.evratix.baseproject.widget.imageview.FilterImageView;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.common.utils.UIUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.jakewharton.rxbinding.view.RxView;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.concurrent.TimeUnit;

/**
 * A feed row of the profile's feed list: the feed's text, tapped to read it all. As it is, the row
 * of a plain feed without images; the subclasses are the rows with images (one image) and the
 * rich-text rows (one, two or three images, short video), each picked by isForViewType.
 */
public class PersonalCenterDynamicListBaseItem implements com.zhy.adapter.recyclerview.base.ItemViewDelegate<DynamicDetailBean> {

    /** Horizontal room a row keeps around its images, in dp. */
    private static final int IMAGE_MARGIN_DP = 30;

    protected Context mContext;
    /** The tallest an image may be drawn: 4/5 of the window. */
    protected int mImageMaxHeight;
    protected OnImageClickListener mOnImageClickListener;
    protected OnReadAllTextClickListener mOnReadAllTextClickListener;

    public PersonalCenterDynamicListBaseItem(Context context) {
        mContext = context;
        // Multiplying before dividing keeps the fraction in integer maths: a 1920-pixel window
        // gives 1536.
        mImageMaxHeight = UIUtils.getWindowHeight(context) * 4 / 5;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_personal_center_dynamic_list_base;
    }

    /**
     * A plain feed (no rich text) with as many images as this row has columns ({@link #getSpanCount()}:
     * none here, one for the one-image row).
     */
    @Override
    public boolean isForViewType(DynamicDetailBean item, int position) {
        int images = item.getImages() == null ? 0 : item.getImages().size();
        // A non-empty full paper marks a rich feed, which this rule never takes; e.g. with
        // getSpanCount 0, only feeds without images match.
        return TextUtils.isEmpty(item.getFull_paper()) && images == getSpanCount();
    }

    @Override
    public void convert(ViewHolder holder, DynamicDetailBean dynamicBean, DynamicDetailBean lastT, int position, int itemCounts) {
        View content = holder.getView(R.id.tv_content);
        // Empty text hides the view instead of leaving a blank line.
        if (TextUtils.isEmpty(dynamicBean.getFeed_content())) {
            content.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_content, dynamicBean.getFeed_content());
        }
        // throttleFirst lets one tap through per second, so a quick double tap opens the feed
        // once.
        RxView.clicks(content)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // The listener is optional; without one, the tap does nothing.
                    if (mOnReadAllTextClickListener != null) {
                        mOnReadAllTextClickListener.onReadAllTextClick(position, holder);
                    }
                });
    }

    /** Binds the image at positon of the feed into imageView; rows without images bind none. */
    public void bindImageView(ViewHolder holder, FilterImageView imageView, DynamicDetailBean dynamicBean, int positon, int imageSpan) {
    }

    /** The width of an image over span columns of getImageSpan() across the row. */
    protected int getImageWidth(int span) {
        // The row width is the screen less 30 dp, e.g. 1080 px less 90 px at density 3 gives 990.
        int rowWidth = DeviceUtils.getScreenWidth(mContext) - ConvertUtils.dp2px(mContext, IMAGE_MARGIN_DP);
        // Multiplying before dividing: span 1 of getImageSpan 3 gives 330 of 990.
        return rowWidth * span / getImageSpan();
    }

    /** An image more than three times as tall as it is wide. */
    protected boolean isLongImage(int height, int width) {
        // A zero width never counts as long; e.g. 300 wide by 1000 high is long, since 1000 > 900.
        return width > 0 && height > width * 3;
    }

    /** Image columns of the row. */
    public int getSpanCount() {
        // 0 here, so the base row matches only feeds without images.
        return 0;
    }

    /** Columns an image row is divided into. */
    public int getImageSpan() {
        // 1 keeps getImageWidth from dividing by zero and gives one image the whole row.
        return 1;
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        mOnImageClickListener = onImageClickListener;
    }

    public void setOnReadAllTextClickListener(OnReadAllTextClickListener onReadAllTextClickListener) {
        mOnReadAllTextClickListener = onReadAllTextClickListener;
    }

    public interface OnImageClickListener {
        void onImageClick(ViewHolder holder, DynamicDetailBean dynamicBean, int position);
    }

    public interface OnReadAllTextClickListener {
        void onReadAllTextClick(int position, ViewHolder holder);
    }
}
