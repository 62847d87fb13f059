/*
 * Shows the page from the "url" extra in an AdvancedWebView under a toolbar, with this activity
 * registered as the view's listener. Back navigation from the toolbar or the system key goes
 * through onBackPressed. For intents carrying a "type" extra, it only leaves when webView.f()
 * returns true, while the ts5.m view closes the screen directly. The listener callbacks print an
 * empty line or do nothing.
 */
package com.eldevio.pos.common.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.synevik.library.iu5;
import com.synevik.library.pv;
import com.synevik.library.ts5;

import im.delight.android.webview.AdvancedWebView;

public class PayPalCheckOutActivity extends pv implements AdvancedWebView.Listener {
    public AdvancedWebView webView;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println();
        // Results are forwarded to the web view as well, after the superclass has handled them.
        webView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (getIntent().getStringExtra("type") != null) {
            // With a "type" extra, a false result from webView.f() swallows the back press
            // entirely; without the extra, back always leaves.
            if (!webView.f()) {
                return;
            }
            super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(iu5.d);

        Toolbar toolbar = (Toolbar) findViewById(ts5.R0);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // ts5.m calls finish without going through onBackPressed, so it closes even when
        // webView.f() would block back.
        findViewById(ts5.m).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        webView = (AdvancedWebView) findViewById(ts5.a1);
        // The static call turns off remote debugging for every WebView in the process, not only
        // this one.
        WebView.setWebContentsDebuggingEnabled(false);
        webView.setListener(PayPalCheckOutActivity.this, PayPalCheckOutActivity.this);
        if (getIntent().getStringExtra("url") != null) {
            webView.loadUrl(getIntent().getStringExtra("url"));
        }
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        System.out.println();
    }

    @Override
    public void Y0(String url) {
        System.out.println();
    }

    @Override
    public void onDownloadRequested(String mimetype, String description, String data, long contentLength, String filename, String url) {
        System.out.println();
    }

    @Override
    public void onPageError(int requestCode, String url, String description) {
        System.out.println();
    }

    @Override
    public void a1(String url) {

    }
}
