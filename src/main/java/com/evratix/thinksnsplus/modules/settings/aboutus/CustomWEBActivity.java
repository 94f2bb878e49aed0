/*
 * Starts a bare web screen from any context with an address and an optional title. It sets the
 * title if one was given and loads the address in a WebView that fills the screen.
 */
package com.evratix.thinksnsplus.modules.settings.aboutus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A web page: loads the address in {@link #KEY_URL} in a WebView, titled {@link #KEY_TITLE}.
 */
public class CustomWEBActivity extends Activity {

    public static final String KEY_URL = "url";
    public static final String KEY_TITLE = "title";

    public static void startToWEBActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, CustomWEBActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_TITLE, title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(KEY_TITLE);
        // Without a title extra, the screen keeps its default label.
        if (title != null) {
            setTitle(title);
        }
        WebView webView = new WebView(this);
        // With a WebViewClient set, links followed in the page load inside this WebView rather
        // than opening another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(KEY_URL));
    }
}
