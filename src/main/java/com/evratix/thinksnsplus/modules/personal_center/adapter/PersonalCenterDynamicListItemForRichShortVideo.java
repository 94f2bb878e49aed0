/*
 * Binds a row for a post that has a full-paper HTML body and at least one video. After the base
 * binding, convert shows or hides the title and hides the plain text view. When HtmlUtil parses
 * pictures from the body, it shows play_0 and loads the first picture into siv_0. A click on that
 * picture is throttled and reported through the read-all-text listener with the row position.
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

/**
 * @Describe 短视频
 */
public class PersonalCenterDynamicListItemForRichShortVideo extends PersonalCenterDynamicListBaseItem {


    public PersonalCenterDynamicListItemForRichShortVideo(Context context) {
        super(context);
    }

    @Override
    public void convert(ViewHolder holder, DynamicDetailBean dynamicBean, DynamicDetailBean lastT,
                        int position, int itemCounts) {
        super.convert(holder, dynamicBean, lastT, position, itemCounts);

        // Any exception in the steps below is caught and printed, so a failing row keeps the view
        // states set before the failure.
        try {
            if (TextUtils.isEmpty(dynamicBean.getFull_paper_title())) {
                // Both branches set the title's visibility, so a reused row cannot carry over an
                // earlier title state.
                holder.setVisible(R.id.tv_title, View.GONE);
            } else {
                holder.setVisible(R.id.tv_title, View.VISIBLE);
                holder.setText(R.id.tv_title, dynamicBean.getFull_paper_title());
            }
            // An empty body hides only the picture block; tv_content and play_0 are left as they
            // are.
            if (TextUtils.isEmpty(dynamicBean.getFull_paper())) {
                holder.setVisible(R.id.nrv_image, View.GONE);
            } else {
                SpanTextViewWithEllipsize tvContent = holder.getView(R.id.tv_content);
                // The body text stays hidden; the row shows the title and a picture instead.
                tvContent.setVisibility(View.GONE);
                List<DynamicDetailBean.ImagesBean> htmlImages = HtmlUtil.getHtmlThreeImgStr(dynamicBean.getFull_paper());
                // A null or empty list from the parser hides the picture block, and play_0 is then
                // left untouched.
                if (htmlImages != null && htmlImages.size() != 0) {
                    holder.setVisible(R.id.nrv_image, View.VISIBLE);
                    // play_0 is shown only together with a picture in this method.
                    holder.setVisible(R.id.play_0,View.VISIBLE);
                    // Only the first parsed picture is shown; the span argument 1 is ignored by
                    // bindImage.
                    bindImage(holder, holder.getView(R.id.siv_0), dynamicBean, htmlImages.get(0), position, 1);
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
        // Chosen whenever full_paper is non-empty and video_count is 1 or more, whatever the image
        // count. The rich image items require a video_count of 0, so none of them overlaps this
        // one.
        return !TextUtils.isEmpty(dynamicBean.getFull_paper()) && dynamicBean.getVideo_count() >= 1 ;
    }

    /**
     * Requests the picture at the width and height stored on the bean and center-crops it into the
     * view. The shared placeholder is shown while loading and on error.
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

        // Only the first click in each one-second window passes, and it goes to
        // notifyReadAllTextClick with the row position.
        RxView.clicks(imageView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> notifyReadAllTextClick(positon, holder, aVoid));
    }

    /**
     * notify item image click
     */
    private void notifyReadAllTextClick(int position, ViewHolder holder, Void aVoid) {
        // Without a listener, the click has no effect.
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
        return R.layout.item_personal_center_dynamic_list_rich_short_video;
    }

}
