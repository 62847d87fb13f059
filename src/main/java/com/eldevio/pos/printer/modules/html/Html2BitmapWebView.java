/*
 * Renders HTML into a bitmap using an off-screen WebView that never joins a window. load() builds
 * the view, lays it out at the starting height and hands it to content for loading. When the page
 * reports finished, draw() runs on the main-thread handler after SETTLE_MS. It lays the view out
 * again at the page height, clamped to the allowed range, and paints it into a bitmap for the
 * callable. A RuntimeException from either stage goes to callable.setError rather than to the
 * caller. After release(), a draw that is still queued reports an error instead of painting.
 */
package com.eldevio.pos.printer.modules.html;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.synevik.library.BitmapCallable;
import com.synevik.library.HtmlContent;
import com.synevik.library.RenderClient;

/**
 * A web view, off screen, that loads HTML content at a fixed width and draws the whole page into
 * a bitmap once it has loaded (at least height and at most maxHeight pixels high). Runs on the
 * main thread.
 */
public class Html2BitmapWebView {
    /** Time given to the page to lay out after it reports loaded. */
    private static final long SETTLE_MS = 300;

    private final Context context;
    private final HtmlContent content;
    private final int width;
    private final int height;
    private final int maxHeight;
    private final boolean transparentBackground;
    private final Integer backgroundColor;
    private final RenderClient client;
    /**
     * Bound to the main looper, so the delayed draw runs on the UI thread whatever thread fired
     * onPageFinished.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Null before load() and after release(); draw() checks this field to detect a released view.
     */
    private WebView webView;

    public Html2BitmapWebView(Context context, HtmlContent content, int width, int height, int maxHeight,
                              boolean transparentBackground, Integer backgroundColor, RenderClient client) {
        this.context = context;
        this.content = content;
        this.width = width;
        this.height = height;
        this.maxHeight = maxHeight;
        this.transparentBackground = transparentBackground;
        this.backgroundColor = backgroundColor;
        this.client = client;
    }

    public void load(BitmapCallable callable) {
        try {
            webView = new WebView(context);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.getSettings().setAllowFileAccess(true);
            if (transparentBackground) {
                webView.setBackgroundColor(Color.TRANSPARENT);
            } else if (backgroundColor != null) {
                webView.setBackgroundColor(backgroundColor);
            }
            // The view has no parent to size it, so it is measured and laid out by hand to give
            // the page a fixed viewport width before loading.
            layout(height);
            if (client != null) {
                client.configure(webView);
            }
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    // Every onPageFinished call posts its own delayed draw, so a page that reports
                    // finished twice draws, and calls the callable, twice.
                    handler.postDelayed(() -> draw(callable), SETTLE_MS);
                }
            });
            content.loadInto(webView);
        } catch (RuntimeException e) {
            callable.setError(e);
        }
    }

    private void layout(int h) {
        webView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        webView.layout(0, 0, width, h);
    }

    private void draw(BitmapCallable callable) {
        try {
            if (webView == null) {
                callable.setError(new IllegalStateException("Released before drawing"));
                return;
            }
            // getContentHeight() is in CSS pixels; scaling by density converts to device pixels,
            // e.g. 500 at density 2.0 gives 1000.
            int contentHeight = Math.round(webView.getContentHeight() * context.getResources().getDisplayMetrics().density);
            // Clamps to [height, maxHeight], e.g. height 400, maxHeight 2000: content 1000 gives
            // 1000, content 200 gives 400, content 3000 gives 2000; the outer max keeps at least 1
            // row, since createBitmap rejects zero height.
            int h = Math.max(1, Math.min(maxHeight, Math.max(height, contentHeight)));
            layout(h);
            Bitmap bitmap = Bitmap.createBitmap(width, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // A new ARGB_8888 bitmap is fully transparent, so skipping the fill keeps the
            // background transparent; otherwise areas the page leaves unpainted become the chosen
            // color, or white.
            if (!transparentBackground) {
                canvas.drawColor(backgroundColor != null ? backgroundColor : Color.WHITE);
            }
            webView.draw(canvas);
            callable.setBitmap(bitmap);
        } catch (RuntimeException e) {
            callable.setError(e);
        }
    }

    /**
     * Once webView is null, further calls do nothing.
     */
    public void release() {
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
    }
}
