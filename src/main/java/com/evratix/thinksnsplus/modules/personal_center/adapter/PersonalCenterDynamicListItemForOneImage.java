/*
 * Binds a personal-center list row that shows a single picture of a post. convert lets the base
 * class bind the row, stores a view size on the first image computed from its server-reported
 * width and height, then calls bindImageView. bindImageView uses that stored size when the image
 * URL is empty, and otherwise reads the file's bounds and computes the size again. It then sets
 * the view's layout params, loads the picture with Glide and routes throttled clicks to the
 * image-click listener.
 */
package com.evratix.thinksnsplus.modules.personal_center.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.Target;
import com.jakewharton.rxbinding.view.RxView;
import com.evratix.baseproject.widget.imageview.FilterImageView;
import com.evratix.common.utils.DrawableProvider;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.concurrent.TimeUnit;

public class PersonalCenterDynamicListItemForOneImage extends PersonalCenterDynamicListBaseItem {


    public PersonalCenterDynamicListItemForOneImage(Context context) {
        super(context);
    }

    @Override
    public void convert(ViewHolder holder, DynamicDetailBean dynamicBean, DynamicDetailBean lastT,
                        int position, int itemCounts) {
        // Runs first, so the base binding of the row is done before the picture is sized and
        // loaded.
        super.convert(holder, dynamicBean, lastT, position, itemCounts);
        FilterImageView imageView = holder.getView(R.id.siv_0);
        // A picture from the server is sized from its width and height by the rule bindImageView
        // applies to a local file's bounds.
        DynamicDetailBean.ImagesBean image = dynamicBean.getImages().get(0);
        // Height follows the image's aspect ratio at this width, is capped at mImageMaxHeight and
        // is never below 280. A zero image width gives a square. Example: width 600 and an image
        // of 1200x900 give 600*900/1200 = 450. An image of 1000x200 gives 120, which is raised to
        // 280.
        int width = getImageWidth(1);
        image.setImageViewWidth(width);
        image.setImageViewHeight(Math.max(image.getWidth() == 0 ? width
                : Math.min(width * image.getHeight() / image.getWidth(), mImageMaxHeight), 280));
        // Passes span 1. bindImageView reads back the stored size only when the image URL is
        // empty.
        bindImageView(holder, imageView, dynamicBean, 0, 1);

    }

    /**
     * notify item image click
     *
     * @param holder      {@link ViewHolder}
     * @param dynamicBean {@link DynamicDetailBean}
     * @param position    position
     */
    private void notifyImageClick(ViewHolder holder, DynamicDetailBean dynamicBean, final int position, Void aVoid) {
        // With no listener set, the click is dropped.
        if (mOnImageClickListener != null) {
            mOnImageClickListener.onImageClick(holder, dynamicBean, position);
        }
    }

    /**
     * Sizes and loads only the first picture of the post, so the images list must hold at least
     * one entry. positon is only handed on to the click listener.
     */
    @Override
    public void bindImageView(final ViewHolder holder, FilterImageView imageView, final DynamicDetailBean dynamicBean,
                              final int positon, int imageSpan) {
        DynamicDetailBean.ImagesBean imagesBean = dynamicBean.getImages().get(0);
        // An empty imgUrl selects the server branch, which uses the size convert stored and loads
        // getGlideUrl. Otherwise imgUrl is read as a file path.
        boolean dynamicImageIsNull = TextUtils.isEmpty(imagesBean.getImgUrl());
        int imageWith;
        int imageHeight;
        boolean isBigImage = false;
        // Stays -1 and is passed to override whenever isBigLargeImage reports a large picture.
        int bigImageHeight = -1;
        BitmapFactory.Options options = null;
        if (dynamicImageIsNull) {
            imageWith = imagesBean.getImageViewWidth();
            imageHeight = imagesBean.getImageViewHeight();
            // In this branch the gif and long-image tags come from the bean's mime type and
            // hasLongImage, not from decoded bounds.
            isBigImage = ImageUtils.isBigLargeImage(imageWith, imageHeight);
            imageView.setIshowGifTag(ImageUtils.imageIsGif(imagesBean.getImgMimeType()));
            imageView.showLongImageTag(imagesBean.hasLongImage());
        } else {
            // Reads the file's width, height and mime type. The view width is recomputed from
            // imageSpan rather than read from the bean.
            options = DrawableProvider.getPicsWHByFile(imagesBean.getImgUrl());
            imageWith = getImageWidth(imageSpan);
            isBigImage = ImageUtils.isBigLargeImage(options.outWidth, options.outHeight);
            // A zero width gives a square view and avoids dividing by zero. The gif and long-image
            // tags are then hidden, as nothing is known of the picture.
            if (options.outWidth == 0) {
                imageHeight = imageWith;
                imageView.setIshowGifTag(false);
                imageView.showLongImageTag(false);
            } else {
                // Integer division. Example: width 600 and a file of 800x2400 give 1800, which is
                // then capped at mImageMaxHeight.
                imageHeight = Math.min(imageWith * options.outHeight / options.outWidth, mImageMaxHeight);
                imageView.setIshowGifTag(ImageUtils.imageIsGif(options.outMimeType));
                imageView.showLongImageTag(isLongImage(options.outHeight, options.outWidth));
            }
            // This 280 floor covers only the local-file branch here. Server images got the same
            // floor in convert.
            if (imageHeight < 280) {
                imageHeight = 280;
            }
        }

        // Both branches reach this point with a width and a height, so the view's size is set
        // before the picture arrives.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(imageWith, imageHeight));

        if (dynamicImageIsNull) {
            // Loads the server picture with a cross-fade and caches every form on disk.
            // shape_default_image is shown while loading and on failure.
            Glide.with(mContext)
                    .load(imagesBean.getGlideUrl())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .override(isBigImage ? bigImageHeight : Target.SIZE_ORIGINAL)
                    .error(R.drawable.shape_default_image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.shape_default_image)
                    .into(imageView);
        } else {
            options.inJustDecodeBounds = false;
            // The local branch loads the same way, from the file path.
            Glide.with(mContext)
                    .load(imagesBean.getImgUrl())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .override(isBigImage ? bigImageHeight : Target.SIZE_ORIGINAL)
                    .error(R.drawable.shape_default_image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.shape_default_image)
                    .into(imageView);
        }


        // throttleFirst passes only the first click in each one-second window, so a quick double
        // tap reaches notifyImageClick once.
        RxView.clicks(imageView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> notifyImageClick(holder, dynamicBean, positon, aVoid));

        // Fills the view's background with the theme color behind the picture.
        imageView.setBackgroundColor(mContext.getResources().getColor(R.color.themeColor));
    }

    @Override
    public int getSpanCount() {
        return 1;
    }

    @Override
    public int getImageSpan() {
        return 1;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_personal_center_dynamic_list_one_image;
    }

}
