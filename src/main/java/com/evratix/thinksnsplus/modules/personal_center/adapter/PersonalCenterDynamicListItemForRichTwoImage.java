/*
 * Binds a row for a post that has a full-paper HTML body, no video and an image count of exactly
 * two. After the base binding, convert shows or hides the title, hides the plain text view and
 * loads the first two pictures HtmlUtil parses from the body into siv_0 and siv_1. Clicks on
 * either picture are throttled and reported through the read-all-text listener with the row
 * position.
 */
package com.evratix.thinksnsplus.modules.personal_center.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.jakewharton.rxbinding.view.RxView;
import com.evratix.thinksnsplus.R;
import com.evratix.baseproject.widget.imageview.FilterImageView;
import com.evratix.baseproject.widget.textview.SpanTextViewWithEllipsize;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.utils.HtmlUtil;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class PersonalCenterDynamicListItemForRichTwoImage extends PersonalCenterDynamicListBaseItem {


    public PersonalCenterDynamicListItemForRichTwoImage(Context context) {
        super(context);
    }

    @Override
    public void convert(ViewHolder holder, DynamicDetailBean dynamicBean, DynamicDetailBean lastT,
                        int position, int itemCounts) {
        super.convert(holder, dynamicBean, lastT, position, itemCounts);
        // Any exception in the steps below is caught and printed, leaving the views as set up to
        // that point.
        try {
            if (TextUtils.isEmpty(dynamicBean.getFull_paper_title())) {
                // Both branches set the title's visibility, so a reused row never keeps a stale
                // title state.
                holder.setVisible(R.id.tv_title, View.GONE);
            } else {
                holder.setVisible(R.id.tv_title, View.VISIBLE);
                holder.setText(R.id.tv_title, dynamicBean.getFull_paper_title());
            }
            // An empty body hides only the picture block; tv_content is left as it was.
            if (TextUtils.isEmpty(dynamicBean.getFull_paper())) {
                holder.setVisible(R.id.nrv_image, View.GONE);
            } else {
                SpanTextViewWithEllipsize tvContent = holder.getView(R.id.tv_content);
                // The body text is hidden; the title and pictures stand in for it.
                tvContent.setVisibility(View.GONE);
                List<DynamicDetailBean.ImagesBean> htmlImages = HtmlUtil.getHtmlThreeImgStr(dynamicBean.getFull_paper());
                // The check guards only against an empty list. With a single picture, get(1)
                // throws after siv_0 is bound, and the catch above handles it.
                if (htmlImages != null && htmlImages.size() != 0) {
                    holder.setVisible(R.id.nrv_image, View.VISIBLE);
                    // The pictures are bound in order to siv_0 and then siv_1; the span argument 1
                    // is not read.
                    bindImage(holder, holder.getView(R.id.siv_0), dynamicBean, htmlImages.get(0), position, 1);
                    bindImage(holder, holder.getView(R.id.siv_1), dynamicBean, htmlImages.get(1), position, 1);

                } else {
                    holder.setVisible(R.id.nrv_image, View.GONE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isForViewType(DynamicDetailBean dynamicBean, int position) {
        // Chosen for a non-empty full_paper, a video_count of 0 and an img_count of exactly 2. Any
        // video goes to the short-video item instead.
        return !TextUtils.isEmpty(dynamicBean.getFull_paper()) && dynamicBean.getVideo_count() == 0 && dynamicBean.getImg_count() == 2;
    }

    /**
     * Loads the picture at the width and height stored on the bean, center-cropped into the view.
     * dynamicBean and imageSpan are not used.
     */
    public void bindImage(final ViewHolder holder, FilterImageView imageView, DynamicDetailBean dynamicBean, DynamicDetailBean.ImagesBean imagesBean,
                          final int positon, int imageSpan) {

        Glide.with(mContext)
                .load(imagesBean.getImgUrl())
                .transition(DrawableTransitionOptions.withCrossFade())
                .override(imagesBean.getWidth(), imagesBean.getHeight())
                .centerCrop()
                .error(R.drawable.shape_default_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.shape_default_image)
                .into(imageView);

        // The first click in each one-second window passes and goes to notifyReadAllTextClick with
        // the row position.
        RxView.clicks(imageView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> notifyReadAllTextClick(positon, holder, aVoid));
    }

    /**
     * notify item image click
     */
    private void notifyReadAllTextClick(int position, ViewHolder holder, Void aVoid) {
        // Without a listener, the click does nothing.
        if (mOnReadAllTextClickListener != null) {
            mOnReadAllTextClickListener.onReadAllTextClick(position, holder);
        }
    }

    @Override
    public int getSpanCount() {
        return 1;
    }

    @Override
    public int getImageSpan() {
        return 3;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_personal_center_dynamic_list_rich_two_image;
    }


}
