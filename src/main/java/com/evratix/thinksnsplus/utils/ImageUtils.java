/*
 * Builds picture addresses with resize parameters and loads pictures and user heads into views
 * through Glide. getImageResizeUrl rewrites only addresses of the app's own storage. loadUserHead
 * draws the round head, then switches the certification and member marks on or off, reading
 * membership through VipUtils. The size and mime-type helpers let callers decide how to decode a
 * picture.
 */
package com.evratix.thinksnsplus.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.util.Locale;

/**
 * Picture addresses and loading (Glide) for the app's lists and heads.
 */
public class ImageUtils {

    /** Storage vendor of pictures kept by the app's own server, which resizes on request. */
    private static final String VENDOR_LOCAL = "local";
    /** Pictures with a side beyond this are not decoded at full size. */
    private static final int MAX_IMAGE_SIDE = 4096;

    /**
     * The address of a picture at a width, height (px) and quality (1-100). Only the app's own
     * storage (vendor "local" or none) resizes, through the w, h and q query parameters; 0 for a
     * side or quality 100 leaves that one as it is. Other vendors' addresses are returned as
     * given.
     */
    public static String getImageResizeUrl(String vendor, String url, int width, int height, int quality) {
        // An empty vendor counts as the app's own storage; any other vendor, or an empty address,
        // is returned untouched.
        if (TextUtils.isEmpty(url) || !(TextUtils.isEmpty(vendor) || VENDOR_LOCAL.equals(vendor))) {
            return url;
        }
        StringBuilder params = new StringBuilder();
        if (width > 0) {
            params.append("&w=").append(width);
        }
        if (height > 0) {
            params.append("&h=").append(height);
        }
        // Quality 100 is left out because it asks for no reduction; values outside 1-99 add
        // nothing.
        if (quality > 0 && quality < 100) {
            params.append("&q=").append(quality);
        }
        if (params.length() == 0) {
            return url;
        }
        // Each parameter was written with a leading '&'; when the address has no query yet, the
        // first '&' becomes '?'. Example: width 200 and quality 80 on .../a.jpg give
        // .../a.jpg?w=200&q=80.
        return url + (url.contains("?") ? params : params.replace(0, 1, "?"));
    }

    /**
     * Loads a picture with the grey placeholder, also shown when it fails.
     */
    public static void loadImageDefault(ImageView imageView, String url) {
        if (imageView == null) {
            return;
        }
        Glide.with(imageView.getContext())
                .load(url)
                .placeholder(R.drawable.shape_widget_default_image)
                .error(R.drawable.shape_widget_default_image)
                .into(imageView);
    }

    /**
     * Loads a user's head, cut round, into the avatar view; a head not yet uploaded is read from
     * its local file. The certification mark shows when the user is certified, the member mark
     * when asked for and the user is a member.
     */
    public static void loadUserHead(UserInfoBean userInfoBean, UserAvatarView avatarView, boolean withMember) {
        // The uploaded head's address wins; with no avatar or an empty url, the local file path is
        // loaded instead.
        String url = userInfoBean.getAvatar() != null ? userInfoBean.getAvatar().getUrl() : null;
        if (TextUtils.isEmpty(url)) {
            url = userInfoBean.getLocalAvatar();
        }
        Glide.with(avatarView.getContext())
                .load(url)
                .apply(RequestOptions.circleCropTransform())
                .placeholder(R.drawable.shape_widget_default_head)
                .error(R.drawable.shape_widget_default_head)
                .into(avatarView.getIvAvatar());
        // Only status 1 counts as certified; the mark's picture then depends on the certification
        // type.
        boolean verified = userInfoBean.getVerified() != null && userInfoBean.getVerified().getStatus() == 1;
        if (verified) {
            avatarView.getIvVerify().setImageResource(getVerifyResourceIdForText(userInfoBean.getVerified().getType()));
        }
        // Visibility is set on every call, including to GONE, so a reused avatar view does not
        // keep a previous user's mark.
        avatarView.setVerifyVisible(verified ? View.VISIBLE : View.GONE);
        // With withMember false the membership check is skipped entirely and the mark is hidden.
        boolean member = withMember && VipUtils.checkIsMember(userInfoBean.getVip());
        if (member) {
            avatarView.getIvMember().setImageResource(R.drawable.shape_member_mark);
        }
        avatarView.setMemberVisible(member ? View.VISIBLE : View.GONE);
    }

    /**
     * {@link #loadUserHead} with the member mark.
     */
    public static void loadCircleUserHeadPic(UserInfoBean userInfoBean, UserAvatarView avatarView) {
        loadUserHead(userInfoBean, avatarView, true);
    }

    /**
     * The mark drawn before a certification's text: one for organisations ("org"), one for
     * persons.
     */
    public static int getVerifyResourceIdForText(String verifyType) {
        return "org".equals(verifyType) ? R.drawable.shape_verify_org : R.drawable.shape_verify_user;
    }

    /**
     * True when either side exceeds 4096 px, so a 5000x100 strip counts as large.
     */
    public static boolean isBigLargeImage(int width, int height) {
        return width > MAX_IMAGE_SIDE || height > MAX_IMAGE_SIDE;
    }

    public static boolean imageIsGif(String mimeType) {
        // Matches on the ending only, so both "image/gif" and a bare "gif" count; a null type is
        // not a gif.
        return mimeType != null && mimeType.toLowerCase(Locale.US).endsWith("gif");
    }
}
