/*
 * Takes plain feeds with 2 to 9 images, binds the base row's text, then fills up to three image
 * slots, each loaded through Glide and opening the feed on a throttled tap. A getImageSpan of 3
 * splits the row into thirds for getImageWidth.
 */
package com.evratix.thinksnsplus.modules.personal_center.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evratix.baseproject.widget.imageview.FilterImageView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.jakewharton.rxbinding.view.RxView;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.concurrent.TimeUnit;

/**
 * List item for a plain dynamic with two to nine images: its text over its first three images, in
 * the three-image row's layout.
 */
public class PersonalCenterDynamicListItemForMultiImage extends PersonalCenterDynamicListBaseItem {

    /**
     * Only three slots, so a feed with more images shows its first three.
     */
    private static final int[] IMAGE_IDS = {R.id.siv_0, R.id.siv_1, R.id.siv_2};

    public PersonalCenterDynamicListItemForMultiImage(Context context) {
        super(context);
    }

    @Override
    public boolean isForViewType(DynamicDetailBean item, int position) {
        int images = item.getImages() == null ? 0 : item.getImages().size();
        // An empty full paper keeps rich feeds out; 0 or 1 images, or 10 or more, fall outside
        // this row.
        return TextUtils.isEmpty(item.getFull_paper()) && images >= 2 && images <= 9;
    }

    @Override
    public void convert(ViewHolder holder, DynamicDetailBean dynamicBean, DynamicDetailBean lastT, int position, int itemCounts) {
        // The base binds the text and its read-all tap.
        super.convert(holder, dynamicBean, lastT, position, itemCounts);
        holder.setVisible(R.id.tv_title, View.GONE);
        for (int i = 0; i < IMAGE_IDS.length; i++) {
            FilterImageView imageView = holder.getView(IMAGE_IDS[i]);
            // getImages() is non-null here, since isForViewType admits only 2 to 9 images.
            boolean shown = i < dynamicBean.getImages().size();
            // INVISIBLE keeps the empty slot's room in the layout, so with 2 images the third slot
            // stays blank.
            imageView.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
            if (shown) {
                // Slot i shows image i, over one column.
                bindImageView(holder, imageView, dynamicBean, i, 1);
            }
        }
    }

    /** A picture just posted loads from its local file, one from the server by its url. */
    @Override
    public void bindImageView(ViewHolder holder, FilterImageView imageView, DynamicDetailBean dynamicBean, int positon, int imageSpan) {
        DynamicDetailBean.ImagesBean image = dynamicBean.getImages().get(positon);
        Glide.with(mContext)
                .load(TextUtils.isEmpty(image.getImgUrl()) ? image.getGlideUrl() : image.getImgUrl())
                .centerCrop()
                .error(R.drawable.shape_default_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.shape_default_image)
                .into(imageView);
        // At most one tap per second reaches the listener, with the slot's image index.
        RxView.clicks(imageView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (mOnImageClickListener != null) {
                        mOnImageClickListener.onImageClick(holder, dynamicBean, positon);
                    }
                });
    }

    @Override
    public int getImageSpan() {
        // Three columns, so getImageWidth(1) is a third of the row.
        return 3;
    }

    @Override
    public int getItemViewLayoutId() {
        // Reuses the rich three-image layout for this row.
        return R.layout.item_personal_center_dynamic_list_rich_three_image;
    }
}
