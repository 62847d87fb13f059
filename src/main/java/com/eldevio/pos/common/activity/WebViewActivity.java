/*
 * Shows a web page in a screen with its own toolbar, whose back arrow runs the same back handling
 * as the device key. onCreate reads the "url", "business" and "title" extras from the starting
 * intent, loads the page directly or through a translation service, and fills the title view. The
 * web view wrapper is bound to this activity there, and pause, resume, destroy and activity
 * results are passed on to it. The nested chrome client lays a full-screen view over the window
 * and restores the saved UI flags and orientation when that view is hidden.
 */
package com.eldevio.pos.common.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.synevik.library.iu5;
import com.synevik.library.pv;
import com.synevik.library.ts5;

import im.delight.android.webview.AdvancedWebView;

import java.util.Locale;

/**
 * The five wrapper callbacks at the end of the class have empty bodies, so the events they report
 * change nothing here.
 */
public class WebViewActivity extends pv implements AdvancedWebView.c {
    public AdvancedWebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(iu5.k);

        Toolbar toolbar = findViewById(ts5.R0);
        setSupportActionBar(toolbar);
        // The action bar is the toolbar set on the line before, so these calls do not meet a null;
        // the bar title is off because a title from the intent goes into its own text view.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        webView = findViewById(ts5.a1);
        webView.l(this, this);
        // This static switch applies to every WebView in the process, not only this one.
        WebView.setWebContentsDebuggingEnabled(false);

        webView.getSettings().setJavaScriptEnabled(true);

        if (getIntent().getStringExtra("url") != null) {
            // getDisplayLanguage names the language in the locale's own tongue, so an English
            // locale gives "English" and passes the check, while a German one gives "Deutsch" and
            // is translated; a missing "business" extra counts as false.
            if (!Locale.getDefault().getDisplayLanguage().equalsIgnoreCase("english") &&
                    !getIntent().getBooleanExtra("business", false) // if language is not english and if business tag is not available in intent we translate
                    ) {

                // The page is routed through Google Translate, with the target language taken from
                // the default locale. For example, a French locale gives "&tl=fr&u=" followed by
                // the encoded url.
                String newUrl = "https://translate.google.com/translate" +
                        "?depth=1" +
                        "&hl=en" +
                        "&nv=1" +
                        "&rurl=translate.google.com" +
                        "&sl=en" +
                        "&sp=nmt4" +
                        "&tl=" + Locale.getDefault().getLanguage() +
                        "&u=" + Uri.encode(getIntent().getStringExtra("url"));
                webView.loadUrl(newUrl);
            } else {
                webView.loadUrl(getIntent().getStringExtra("url"));
                // Only on this untranslated branch can a payment path hide the toolbar, for
                // example a url containing /pay/42; a translated page keeps it.
                if (getIntent().getStringExtra("url").contains("/pay/")) {
                    toolbar.setVisibility(View.GONE);
                }
            }
        } else {
            getIntent().getStringExtra("html");
        }
        if (getIntent().getStringExtra("title") != null) {
            TextView titleText = findViewById(ts5.O0);
            titleText.setText(getIntent().getStringExtra("title"));
        }

    }

    @Override
    public void onDestroy() {
        webView.g();
        super.onDestroy();
    }

    /**
     * Keeps the full-screen view, its callback and the window state saved at show time, so that
     * onHideCustomView can undo exactly what onShowCustomView changed.
     */
    public class MyWebClient extends WebChromeClient {

        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;
        public FrameLayout mFullscreenContainer;
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;

        @Override
        public Bitmap getDefaultVideoPoster() {
            if (WebViewActivity.this == null) {
                return null;
            }
            return BitmapFactory.decodeResource(WebViewActivity.this.getApplicationContext().getResources(), 2130837573);
        }


        @Override
        public void onHideCustomView() {
            ((FrameLayout) getWindow().getDecorView()).removeView(this.mCustomView);
            this.mCustomView = null;
            getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            WebViewActivity.this.setRequestedOrientation(this.mOriginalOrientation);
            // The callback is told only after the view is removed and the window restored, and is
            // then cleared.
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
        }

        @Override
        public void onShowCustomView(View paramView, CustomViewCallback paramCustomViewCallback) {
            // A second request while a view is shown hides the current one and drops the new one
            // instead of stacking them.
            if (this.mCustomView != null) {
                onHideCustomView();
                return;
            }
            this.mCustomView = paramView;
            // Both values are saved before they are changed below, since onHideCustomView puts
            // them back.
            this.mOriginalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            this.mOriginalOrientation = WebViewActivity.this.getRequestedOrientation();
            this.mCustomViewCallback = paramCustomViewCallback;
            ((FrameLayout) getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(-1, -1));
            getWindow().getDecorView().setSystemUiVisibility(3846);
        }
    }

    @Override
    public void onPause() {
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onBackPressed() {
        // Back is consumed when the web view handles it by going back in its history. Every other
        // case falls through to the default back behaviour.
        if (!webView.f()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        webView.e(requestCode, resultCode, intent);
    }

    @Override
    public void P(String url, Bitmap favicon) {
    }

    @Override
    public void Y0(String url) {
    }

    @Override
    public void q0(int errorCode, String description, String failingUrl) {
    }

    @Override
    public void W(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {
    }

    @Override
    public void a1(String url) {
    }
}
