/*
 * Shows an info screen that loads the privacy-link string resource into a WebView, with scripting
 * and zoom controls off. It hides the scroll view, shows the WebView layout in its place, and
 * wires the back button to a NavigationClickListener given 8.
 */
package com.mivoza.josemauricio.controleremotoskyhdtv;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import app.remote.PaddedActivity;

import listeners.NavigationClickListener;

public class InfoActivity extends PaddedActivity {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.info_screen);
        PaddedActivity.applyInsetPadding(findViewById(R.id.rootLayout));
        ((TextView) findViewById(R.id.tituloInfo)).setText(getString(R.string.app_name));
        WebView webView = (WebView) findViewById(R.id.webViewWebView);
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing URLs
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);
        webView.loadUrl(getString(R.string.link_privacidade));
        // Hiding the scroll view and showing the WebView layout leaves only the loaded page on
        // screen.
        findViewById(R.id.nestedScrollView).setVisibility(View.GONE);
        findViewById(R.id.layoutWebView).setVisibility(View.VISIBLE);
        findViewById(R.id.btnVoltarInfo).setOnClickListener(new NavigationClickListener(this, 8));
    }
}
