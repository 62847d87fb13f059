package com.synevik.library;

import android.webkit.WebView;

/** HTML to render in a web view, with the base URL its relative links resolve against. */
public final class HtmlContent {
    private final String html;
    private final String baseUrl;

    public HtmlContent(String html, String baseUrl) {
        this.html = html;
        this.baseUrl = baseUrl;
    }

    /** The document, its assets (fonts, images) read from the app's assets folder. */
    public static HtmlContent fromHtml(String html) {
        return new HtmlContent(html, "file:///android_asset/");
    }

    /** What the content is, for log lines: its base URL and length. */
    public String getSource() {
        return "html(" + (html == null ? 0 : html.length()) + " chars) at " + baseUrl;
    }

    public void loadInto(WebView webView) {
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }
}
