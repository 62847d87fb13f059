package com.synevik.library;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Renders an invoice memo's HTML (with its QR block) into a bitmap of the given width; the
 * rendering is HtmlBitmapRenderer's.
 */
public final class QrGenerator {

    public QrResult<Bitmap> generate(Context context, String html, int width) {
        RenderResult<Bitmap> result = new HtmlBitmapRenderer().render(context, html, width);
        if (result instanceof RenderResult.Success) {
            return new QrResult.Success<>(((RenderResult.Success<Bitmap>) result).getValue());
        }
        return new QrResult.Failure<>(((RenderResult.Failure<Bitmap>) result).getError());
    }
}
