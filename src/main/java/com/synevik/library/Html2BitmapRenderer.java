/*
 * Turns HtmlContent into a Bitmap. Builder gathers the settings and build creates an immutable
 * renderer, and toBitmap hands that renderer to the shared companion. The companion builds an
 * Html2BitmapWebView and posts its load to the context's main looper. It then blocks the calling
 * thread on a FutureTask that wraps the web view's BitmapCallable, waiting up to the timeout.
 * Whatever happens, the future is cancelled, the worker pool is shut down, and release is posted
 * back to the main looper.
 */
package com.synevik.library;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;

import com.eldevio.pos.printer.modules.html.Html2BitmapWebView;

import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Every field is final and set once by the constructor, normally through Builder.
 */
public final class Html2BitmapRenderer {
    public final int height;

    public final int maxHeight;

    public final boolean transparentBackground;

    /**
     * Upper bound in seconds that renderBitmap waits in get before logging and returning null.
     */
    public final long timeoutSeconds;

    /**
     * Nullable boxed colour passed to the web view unchanged; Builder leaves it null unless set.
     */
    public final Integer backgroundColor;

    /**
     * May be null, since Builder never requires it; it is handed to the web view as is.
     */
    public final RenderClient client;
    /**
     * The companion holds no fields, so this one instance serves every renderer through toBitmap.
     */
    public static final Companion DEFAULT_COMPANION = new Companion(null);
    public final Context context;
    public final HtmlContent content;
    public final int width;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Only forwards to the private constructor; the marker argument is ignored and may be
         * null.
         */
        public Companion(ConstructorMarker marker) {
            this();
        }

        // Loads the content in a web view on the main thread and waits up to the timeout for the bitmap.
        public final Bitmap renderBitmap(Html2BitmapRenderer render) {
            // The same callable is given to the web view's load and wrapped by the FutureTask that
            // get waits on.
            BitmapCallable bitmapCallable = new BitmapCallable();

            FutureTask futureTask = new FutureTask(bitmapCallable);
            // A one-thread pool runs the callable's call on a worker while the caller waits in get
            // below.
            ExecutorService executor = Executors.newFixedThreadPool(1);
            executor.execute(futureTask);
            // Load and release are posted to the main looper, while the web view itself is
            // constructed on the calling thread.
            Handler handler = new Handler(Html2BitmapRenderer.getContext(render).getMainLooper());
            Html2BitmapWebView html2BitmapWebView = new Html2BitmapWebView(Html2BitmapRenderer.getContext(render), Html2BitmapRenderer.getContent(render), Html2BitmapRenderer.getWidth(render), Html2BitmapRenderer.getHeight(render), Html2BitmapRenderer.getMaxHeight(render), Html2BitmapRenderer.isTransparentBackground(render), Html2BitmapRenderer.getBackgroundColor(render), Html2BitmapRenderer.getClient(render));
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    startRendering(html2BitmapWebView, bitmapCallable);
                }
            });
            // Each failure is logged with the content's source as the message and turned into
            // null, so callers get a null bitmap instead of an exception.
            try {
                try {
                    // With the Builder default of 15, a future still unfinished after 15 seconds
                    // throws TimeoutException here and the method returns null.
                    return (Bitmap) futureTask.get(Html2BitmapRenderer.getTimeoutSeconds(render), TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Log.e("Html2Bitmap", Html2BitmapRenderer.getContent(render).getSource().toString(), e);
                    return null;
                } catch (ExecutionException e2) {
                    Log.e("Html2Bitmap", Html2BitmapRenderer.getContent(render).getSource().toString(), e2);
                    return null;
                } catch (TimeoutException e3) {
                    Log.e("Html2Bitmap", Html2BitmapRenderer.getContent(render).getSource().toString(), e3);
                    return null;
                }
            } finally {
                // Cancelling with interrupt stops the worker after a timeout or interruption;
                // after a successful get it has no effect, and shutdown lets the pool thread end.
                futureTask.cancel(true);
                executor.shutdown();
                // The web view is released on the main thread whatever the outcome.
                handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        releaseWebView(html2BitmapWebView);
                    }
                });
            }
        }

        /**
         * Runs inside the Runnable posted to the main looper, passing the callable to load as is.
         */
        public static final void startRendering(Html2BitmapWebView html2BitmapWebView, BitmapCallable bitmapCallable) {
            html2BitmapWebView.load(bitmapCallable);
        }

        /**
         * Called from the finally block's posted Runnable, so release runs on the main thread
         * after success and after each failure path.
         */
        public static final void releaseWebView(Html2BitmapWebView html2BitmapWebView) {
            html2BitmapWebView.release();
        }
    }

    /**
     * Stores values without checks; context and content are null-checked only in Builder.build,
     * and sizes are never validated.
     */
    public Html2BitmapRenderer(Context context, HtmlContent content, int width, int height, int maxHeight, boolean transparentBackground, long timeoutSeconds, Integer backgroundColor, RenderClient client) {
        this.context = context;
        this.content = content;
        this.width = width;
        this.height = height;
        this.maxHeight = maxHeight;
        this.transparentBackground = transparentBackground;
        this.timeoutSeconds = timeoutSeconds;
        this.backgroundColor = backgroundColor;
        this.client = client;
    }

    /**
     * Builder.build calls this overload with a null marker; it adds nothing beyond the
     * nine-argument constructor.
     */
    public Html2BitmapRenderer(Context context, HtmlContent content, int width, int height, int maxHeight, boolean transparentBackground, long timeoutSeconds, Integer backgroundColor, RenderClient client, ConstructorMarker marker) {
        this(context, content, width, height, maxHeight, transparentBackground, timeoutSeconds, backgroundColor, client);
    }

    /**
     * These static accessors let the companion read a renderer's final fields; a null renderer
     * throws NullPointerException.
     */
    public static final int getWidth(Html2BitmapRenderer renderer) {
        return renderer.width;
    }

    public static final HtmlContent getContent(Html2BitmapRenderer renderer) {
        return renderer.content;
    }

    public static final Context getContext(Html2BitmapRenderer renderer) {
        return renderer.context;
    }

    public static final RenderClient getClient(Html2BitmapRenderer renderer) {
        return renderer.client;
    }

    public static final int getHeight(Html2BitmapRenderer renderer) {
        return renderer.height;
    }

    public static final int getMaxHeight(Html2BitmapRenderer renderer) {
        return renderer.maxHeight;
    }

    public static final boolean isTransparentBackground(Html2BitmapRenderer renderer) {
        return renderer.transparentBackground;
    }

    public static final Integer getBackgroundColor(Html2BitmapRenderer renderer) {
        return renderer.backgroundColor;
    }

    public static final long getTimeoutSeconds(Html2BitmapRenderer renderer) {
        return renderer.timeoutSeconds;
    }

    /**
     * Blocks the caller for up to timeoutSeconds; on the main thread, the posted load cannot run
     * while get is blocking it.
     */
    public final Bitmap toBitmap() {
        return DEFAULT_COMPANION.renderBitmap(this);
    }

    /**
     * Mutable holder whose defaults are 480 wide, 300 high, 300 max height, a 15 second timeout,
     * an opaque background, no colour and no client.
     */
    public static final class Builder {

        public Context context;

        public boolean transparentBackground;

        public HtmlContent content;

        public Integer backgroundColor;

        public RenderClient client;

        public int width = 480;

        public int height = 300;

        public int maxHeight = 300;

        public long timeoutSeconds = 15;

        /**
         * Throws NullPointerException if context or content was never set; other values pass
         * unchecked, so a zero timeout makes get time out at once unless the future is already
         * done.
         */
        public final Html2BitmapRenderer build() {
            Objects.requireNonNull(this.context);
            Objects.requireNonNull(this.content);
            return new Html2BitmapRenderer(this.context, this.content, this.width, this.height, this.maxHeight, this.transparentBackground, this.timeoutSeconds, this.backgroundColor, this.client, null);
        }

        /**
         * Each setter overwrites its field and returns this for chaining; setting a value twice
         * keeps the last one.
         */
        public final Builder setBackgroundColor(Integer backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public final Builder setClient(RenderClient client) {
            this.client = client;
            return this;
        }

        public final Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public final Builder setMaxHeight(int maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        public final Builder setTimeoutSeconds(long timeoutSeconds) {
            this.timeoutSeconds = timeoutSeconds;
            return this;
        }

        public final Builder setTransparentBackground(boolean transparentBackground) {
            this.transparentBackground = transparentBackground;
            return this;
        }

        public final Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public final Builder setContent(HtmlContent content) {
            this.content = content;
            return this;
        }

        public final Builder setContext(Context context) {
            this.context = context;
            return this;
        }
    }
}
