package com.synevik.library;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Renders an HTML document to a bitmap of the given width (in a web view, through
 * Html2BitmapRenderer); the height follows the content.
 */
public final class HtmlBitmapRenderer {

    /** Longest bitmap made, in pixels. */
    public static final int MAX_HEIGHT = 20000;

    public RenderResult<Bitmap> render(Context context, String html, int width) {
        try {
            Bitmap bitmap = new Html2BitmapRenderer.Builder()
                    .setContext(context)
                    .setContent(HtmlContent.fromHtml(html))
                    .setWidth(width)
                    .setHeight(1)
                    .setMaxHeight(MAX_HEIGHT)
                    .setBackgroundColor(Color.WHITE)
                    .setTimeoutSeconds(15)
                    .build()
                    .toBitmap();
            if (bitmap == null) {
                return new RenderResult.Failure<>(new IllegalStateException("The HTML could not be rendered"));
            }
            return new RenderResult.Success<>(bitmap);
        } catch (RuntimeException e) {
            return new RenderResult.Failure<>(e);
        }
    }
}
