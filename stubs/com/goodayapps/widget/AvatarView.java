package com.goodayapps.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.synevik.library.AvatarOptions;

/**
 * Stands in for AvatarView of the com.goodayapps.widget library, which is not served: a round image
 * view with a border that shows its placeholder text (initials or "+N") on the placeholder colour
 * until an image is set. The volumetric shading is kept but not drawn.
 */
public class AvatarView extends AppCompatImageView {
    private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String placeholderText = "";
    private float textSizePercentage = 1f;
    private int borderWidth;
    private AvatarOptions.VolumetricType volumetricType = AvatarOptions.VolumetricType.NONE;

    public AvatarView(Context context) {
        this(context, null);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        border.setStyle(Paint.Style.STROKE);
        text.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextColor(int color) {
        text.setColor(color);
        invalidate();
    }

    public void setBackgroundPlaceholderColor(int color) {
        background.setColor(color);
        invalidate();
    }

    /** The text's height as a share of the radius. */
    public void setTextSizePercentage(float percentage) {
        this.textSizePercentage = percentage;
        invalidate();
    }

    public void setPlaceholderText(String placeholderText) {
        this.placeholderText = placeholderText == null ? "" : placeholderText;
        invalidate();
    }

    public String getPlaceholderText() {
        return placeholderText;
    }

    public void setVolumetricType(AvatarOptions.VolumetricType volumetricType) {
        this.volumetricType = volumetricType;
    }

    public AvatarOptions.VolumetricType getVolumetricType() {
        return volumetricType;
    }

    public void setTextTypeface(Typeface typeface) {
        text.setTypeface(typeface);
        invalidate();
    }

    public void setBorderColor(int color) {
        border.setColor(color);
        invalidate();
    }

    public void setBorderWidth(int width) {
        this.borderWidth = width;
        border.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(getWidth(), getHeight()) / 2f;
        if (getDrawable() == null) {
            canvas.drawCircle(cx, cy, r, background);
            text.setTextSize(r * textSizePercentage);
            canvas.drawText(placeholderText, cx, cy - (text.ascent() + text.descent()) / 2f, text);
        } else {
            super.onDraw(canvas);
        }
        if (borderWidth > 0) {
            canvas.drawCircle(cx, cy, r - borderWidth / 2f, border);
        }
    }
}
