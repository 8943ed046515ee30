/*
 * Shows one web page in a WebView: the url extra is loaded with JavaScript on, and the label extra
 * heads the screen, or an empty title when it is missing or empty.
 */
package com.by.yuquan.app.webview;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

/**
 * A web page: extra url, titled by the extra label when given.
 */
public class AutoWebViewActivity1 extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.autowebviewactivity_layout);
        String label = getIntent().getStringExtra("label");
        setTitleName(TextUtils.isEmpty(label) ? "" : label);
        WebView webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // Keeps followed links inside this WebView instead of handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
