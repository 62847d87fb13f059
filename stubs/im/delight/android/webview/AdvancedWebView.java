// Stand-in for the AdvancedWebView library (im.delight.android:android-advancedwebview, not served on Maven Central): a WebView whose listener hears page start/finish/error, downloads and external links, with file upload through onActivityResult.
package im.delight.android.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

public class AdvancedWebView extends WebView {

    /** Page events handed to the activity. Y0 = page finished, a1 = external page requested. */
    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);

        void Y0(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent);

        void a1(String url);
    }

    /** Short-named form of {@link Listener}: P = page started, q0 = page error, W = download requested. */
    public interface c extends Listener {
        void P(String url, Bitmap favicon);

        void q0(int errorCode, String description, String failingUrl);

        void W(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent);

        @Override
        default void onPageStarted(String url, Bitmap favicon) { P(url, favicon); }

        @Override
        default void onPageError(int errorCode, String description, String failingUrl) { q0(errorCode, description, failingUrl); }

        @Override
        default void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) { W(url, suggestedFilename, mimeType, contentLength, contentDisposition, userAgent); }
    }

    public static final int REQUEST_CODE_FILE_PICKER = 51426;

    protected WeakReference<Activity> mActivity;
    protected Listener mListener;
    protected ValueCallback<Uri[]> mFileUploadCallback;
    protected String mLastError;

    public AdvancedWebView(Context context) {
        super(context);
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // This client is set through super, so a later setWebViewClient call from the app replaces
        // it and the listener hears nothing more. The library instead overrides setWebViewClient
        // and keeps firing its listener.
        super.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mLastError = null;
                if (mListener != null) mListener.onPageStarted(url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (mListener != null && mLastError == null) mListener.Y0(url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request != null && !request.isForMainFrame()) return;
                mLastError = String.valueOf(error == null ? null : error.getDescription());
                if (mListener != null) {
                    mListener.onPageError(error == null ? ERROR_UNKNOWN : error.getErrorCode(), mLastError,
                            request == null ? null : request.getUrl().toString());
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();
                // Links that are not web pages (mailto:, tel:, intent:, market: ...) go outside.
                if (scheme != null && !scheme.equalsIgnoreCase("http") && !scheme.equalsIgnoreCase("https")
                        && !scheme.equalsIgnoreCase("file") && !scheme.equalsIgnoreCase("about")
                        && !scheme.equalsIgnoreCase("data") && !scheme.equalsIgnoreCase("javascript")) {
                    if (mListener != null) mListener.a1(url);
                    return true;
                }
                return false;
            }
        });
        super.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
                Activity activity = mActivity == null ? null : mActivity.get();
                if (activity == null) return false;
                if (mFileUploadCallback != null) mFileUploadCallback.onReceiveValue(null);
                mFileUploadCallback = filePathCallback;
                // The chooser params are ignored: the picker always asks for any type and never
                // for a multiple pick, whereas the library follows the page's multiple mode.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                activity.startActivityForResult(Intent.createChooser(intent, null), REQUEST_CODE_FILE_PICKER);
                return true;
            }
        });
        setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            if (mListener != null) {
                String name = android.webkit.URLUtil.guessFileName(url, contentDisposition, mimeType);
                mListener.onDownloadRequested(url, name, mimeType, contentLength, contentDisposition, userAgent);
            }
        });
        // Only DOM storage is switched on here, so JavaScript keeps the WebView default of off,
        // whereas the library's setup turns it on.
        getSettings().setDomStorageEnabled(true);
    }

    public void setListener(Activity activity, Listener listener) {
        mActivity = activity == null ? null : new WeakReference<>(activity);
        mListener = listener;
    }

    public void l(Activity activity, c listener) { setListener(activity, listener); }

    public void setCookiesEnabled(boolean enabled) {
        CookieManager.getInstance().setAcceptCookie(enabled);
    }

    /** Hands a file picked for an upload back to the page. */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_CODE_FILE_PICKER || mFileUploadCallback == null) return;
        Uri[] result = null;
        if (resultCode == Activity.RESULT_OK && intent != null) {
            if (intent.getClipData() != null) {
                result = new Uri[intent.getClipData().getItemCount()];
                for (int i = 0; i < result.length; i++) result[i] = intent.getClipData().getItemAt(i).getUri();
            } else if (intent.getData() != null) {
                result = new Uri[]{intent.getData()};
            }
        }
        mFileUploadCallback.onReceiveValue(result);
        mFileUploadCallback = null;
    }

    public void e(int requestCode, int resultCode, Intent intent) { onActivityResult(requestCode, resultCode, intent); }

    /** Goes back in the page history; true when there is none, so the activity should handle back itself. */
    public boolean onBackPressed() {
        if (canGoBack()) {
            goBack();
            return false;
        }
        return true;
    }

    public boolean f() { return onBackPressed(); }

    public void onDestroy() {
        try {
            ((android.view.ViewGroup) getParent()).removeView(this);
        } catch (Exception ignored) {
        }
        try {
            removeAllViews();
        } catch (Exception ignored) {
        }
        destroy();
    }

    public void g() { onDestroy(); }
}
