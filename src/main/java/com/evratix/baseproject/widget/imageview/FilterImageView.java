/*
 * Draws over the picture in onDraw: a pressed tint first, then a rounded tag with white text in
 * the bottom-right corner. drawableStateChanged invalidates the view so press changes repaint it,
 * and the tag setters invalidate only when their value actually changes.
 */
package com.evratix.baseproject.widget.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.evratix.thinksnsplus.R;

/**
 * A feed picture: darkened while pressed, and marked in its bottom end corner as a GIF or as a
 * long picture when told so (GIF wins when both are set).
 */
public class FilterImageView extends AppCompatImageView {

    private final Paint mTagBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTagTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mTagRect = new RectF();
    private final int mPressedColor;
    private boolean mShowGifTag;
    private boolean mShowLongImageTag;

    public FilterImageView(Context context) {
        this(context, null);
    }

    public FilterImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mTagBgPaint.setColor(ContextCompat.getColor(context, R.color.lib_image_tag_bg));
        mTagTextPaint.setColor(Color.WHITE);
        mTagTextPaint.setTextSize(10 * density);
        mTagTextPaint.setTextAlign(Paint.Align.CENTER);
        mPressedColor = ContextCompat.getColor(context, R.color.lib_pressed_filter);
    }

    public void setIshowGifTag(boolean showGifTag) {
        // Skips the redraw when the value is unchanged, so calling this on every bind costs
        // nothing.
        if (mShowGifTag != showGifTag) {
            mShowGifTag = showGifTag;
            invalidate();
        }
    }

    public void showLongImageTag(boolean showLongImageTag) {
        if (mShowLongImageTag != showLongImageTag) {
            mShowLongImageTag = showLongImageTag;
            invalidate();
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // The tint is painted in onDraw rather than coming from a drawable state, so without this
        // invalidate a press change would not repaint.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isPressed()) {
            // drawColor covers the whole canvas after the picture has been drawn, including any
            // area the picture leaves empty.
            canvas.drawColor(mPressedColor);
        }
        // GIF is tested first, so the long-picture tag shows only when the GIF tag is off.
        String tag = mShowGifTag ? getContext().getString(R.string.lib_gif_tag)
                : mShowLongImageTag ? getContext().getString(R.string.lib_long_image_tag) : null;
        if (tag == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float padding = 4 * density;
        // The tag is the text width plus 4 dp on each side, and the text size plus 4 dp tall.
        float width = mTagTextPaint.measureText(tag) + padding * 2;
        float height = mTagTextPaint.getTextSize() + padding;
        // Inset 4 dp from the bottom and right edges: at density 2, a 300×200 view and text 40 px
        // wide with a 20 px size give padding 8, width 56 and height 28, so the rect is 236,164 to
        // 292,192.
        mTagRect.set(getWidth() - width - padding, getHeight() - height - padding, getWidth() - padding, getHeight() - padding);
        canvas.drawRoundRect(mTagRect, 2 * density, 2 * density, mTagBgPaint);
        Paint.FontMetrics metrics = mTagTextPaint.getFontMetrics();
        // ascent is negative, so subtracting half of ascent plus descent moves the baseline down
        // until the glyphs are centred vertically in the rect.
        canvas.drawText(tag, mTagRect.centerX(), mTagRect.centerY() - (metrics.ascent + metrics.descent) / 2, mTagTextPaint);
    }
}
