package com.evratix.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Unit, text and picture conversions.
 */
public class ConvertUtils {

    /**
     * Side of the bitmap drawn for a drawable with no intrinsic size (a colour, for example).
     */
    private static final int DEFAULT_BITMAP_SIZE = 100;

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Makes each link's text in the view clickable and styled. With no links the text stays plain.
     */
    public static void stringLinkConvert(TextView textView, List<Link> links) {
        if (textView == null || links == null || links.isEmpty()) {
            return;
        }
        LinkBuilder.on(textView).addLinks(links).build();
    }

    /**
     * Length as a reader counts it: an emoji or any other character outside the basic plane (two
     * UTF-16 chars) counts once. Null counts 0.
     */
    public static int stringLenghtDealForEmoji(String content) {
        if (content == null) {
            return 0;
        }
        return content.codePointCount(0, content.length());
    }

    /**
     * The drawable painted on white, at its own size. A null drawable is replaced by the default
     * resource, so the result is never transparent.
     */
    public static Bitmap drawable2BitmapWithWhiteBg(Context context, Drawable drawable, int defaultRes) {
        if (drawable == null) {
            drawable = ContextCompat.getDrawable(context, defaultRes);
        }
        int width = drawable == null || drawable.getIntrinsicWidth() <= 0 ? DEFAULT_BITMAP_SIZE : drawable.getIntrinsicWidth();
        int height = drawable == null || drawable.getIntrinsicHeight() <= 0 ? DEFAULT_BITMAP_SIZE : drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
        }
        return bitmap;
    }

    /**
     * The text of the response's error body (what the server said about a failed call), or "" when
     * there is none or it cannot be read. The body can be read once only.
     */
    public static String getResponseBodyString(Response<?> response) {
        if (response == null) {
            return "";
        }
        ResponseBody errorBody = response.errorBody();
        if (errorBody == null) {
            return "";
        }
        try {
            return errorBody.string();
        } catch (IOException e) {
            return "";
        }
    }
}
