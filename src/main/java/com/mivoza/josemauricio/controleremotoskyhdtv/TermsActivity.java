/*
 * Acts as the launch gate for the legal terms. If "terms_accepted" is already set, it forwards to
 * MainActivity when consent is also given, or to ConsentActivity otherwise, and finishes. If not,
 * it shows a localized HTML terms page from assets in a WebView with JavaScript disabled, and
 * TermsClickListener handles the accept button (mode 0) and the exit button (mode 1).
 */
package com.mivoza.josemauricio.controleremotoskyhdtv;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import app.remote.PaddedActivity;
import app.remote.TermsClickListener;

public class TermsActivity extends PaddedActivity {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = getSharedPreferences(
            getString(R.string.shared_preferences_name), MODE_PRIVATE);
        if (prefs.getBoolean("terms_accepted", false)) {
            boolean consentGiven = prefs.getBoolean("consent_given", false);
            if (consentGiven) {
                // Já aceitou termos E consentimento — vai direto para o app
                startActivity(new Intent(this, MainActivity.class));
            } else {
                // Termos aceitos mas consentimento ainda não dado — vai para ConsentActivity
                startActivity(new Intent(this, ConsentActivity.class));
            }
            // Finishing removes this screen from the back stack, so pressing back from the next
            // screen does not return here.
            finish();
            return;
        }

        setContentView(R.layout.activity_terms);
        applyInsetPadding(findViewById(R.id.terms_root));

        WebView webView = findViewById(R.id.terms_webview);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(false);
        String lang = getResources().getConfiguration().locale.getLanguage();
        // The terms file is picked by device language: "pt" and "es" get their own files, and any
        // other language, such as "fr", falls back to terms_en.html.
        String termsFile = lang.equals("pt") ? "terms_pt.html" : (lang.equals("es") ? "terms_es.html" : "terms_en.html");
        webView.loadUrl("file:///android_asset/" + termsFile);

        Button acceptButton = findViewById(R.id.btn_accept);
        Button exitButton = findViewById(R.id.btn_exit);

        acceptButton.setOnClickListener(new TermsClickListener(this, 0));
        exitButton.setOnClickListener(new TermsClickListener(this, 1));
    }
}
