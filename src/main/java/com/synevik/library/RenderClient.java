package com.synevik.library;

import android.webkit.WebView;

/** Lets a caller set up the web view that renders HTML before the content is loaded. */
public interface RenderClient {
    void configure(WebView webView);
}
