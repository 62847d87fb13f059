/*
 * Turns an HTML string into a bitmap of the given width with a new HtmlBitmapRenderer on each
 * call, then repackages the outcome: the bitmap goes into u03.a, the error into u03.b.
 */
package com.synevik.library;

import android.content.Context;
import android.graphics.Bitmap;

/** HtmlBitmapRenderer under the short name ReceiptRenderer uses: a(context, html, width) renders. */
public final class v03 {

    public u03<Bitmap> a(Context context, String html, int width) {
        RenderResult<Bitmap> result = new HtmlBitmapRenderer().render(context, html, width);
        if (result instanceof RenderResult.Success) {
            return new u03.a<>(((RenderResult.Success<Bitmap>) result).getValue());
        }
        return new u03.b<>(((RenderResult.Failure<Bitmap>) result).getError());
    }
}
