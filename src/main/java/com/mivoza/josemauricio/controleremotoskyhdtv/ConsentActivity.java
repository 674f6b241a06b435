/*
 * Shows a consent screen. A WebView with scripting off loads a local HTML page chosen by the
 * device language. Three buttons get ConsentClickListener handlers, told apart by 0, 1 and 2. A
 * consent-status update is then requested from the User Messaging Platform. saveConsent writes the
 * user's choice to shared preferences, and showContent swaps the loading layout for the content
 * layout.
 */
package com.mivoza.josemauricio.controleremotoskyhdtv;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import app.remote.ConsentCallbacks;
import app.remote.ConsentClickListener;
import app.remote.PaddedActivity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

public class ConsentActivity extends PaddedActivity {
    public static final int DEFAULT_VALUE;
    public ConsentInformation consentInfo;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.consent_screen);
        PaddedActivity.applyInsetPadding(findViewById(R.id.rootLayout));
        WebView webView = (WebView) findViewById(R.id.webViewConsent);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(false);
        // Picks the asset page. "pt" gives consent_pt.html and "es" gives consent_es.html. Any
        // other language, for example "fr", falls back to consent_en.html.
        String language = getResources().getConfiguration().locale.getLanguage();
        if (language.equals("pt")) {
            language = "consent_pt.html";
        } else {
            language = language.equals("es") ? "consent_es.html" : "consent_en.html";
        }
        webView.loadUrl("file:///android_asset/".concat(language));
        ((Button) findViewById(R.id.btnVoltarConsent)).setOnClickListener(new ConsentClickListener(this, 0));
        Button button = (Button) findViewById(R.id.btnAceitarConsent);
        Button button2 = (Button) findViewById(R.id.btnRecusarConsent);
        button.setOnClickListener(new ConsentClickListener(this, 1));
        button2.setOnClickListener(new ConsentClickListener(this, 2));
        ConsentRequestParameters parameters = new ConsentRequestParameters.Builder().build();
        ConsentInformation info = UserMessagingPlatform.getConsentInformation(this);
        this.consentInfo = info;
        // The update runs asynchronously. One ConsentCallbacks object receives the success result
        // and the other receives the failure.
        info.requestConsentInfoUpdate(this, parameters, new ConsentCallbacks(this), new ConsentCallbacks(this));
    }

    /**
     * consent_given is always written as true, and ads_personalized carries the choice. Mode 0 is
     * the private mode, and apply() writes in the background.
     */
    public final void saveConsent(boolean personalized) {
        getSharedPreferences(getString(R.string.shared_preferences_name), 0).edit().putBoolean("consent_given", true).putBoolean("ads_personalized", personalized).apply();
    }

    public final void showContent() {
        // GONE, rather than INVISIBLE, frees the loading layout's space for the content layout.
        findViewById(R.id.layoutLoading).setVisibility(View.GONE);
        findViewById(R.id.layoutContent).setVisibility(View.VISIBLE);
    }
}
