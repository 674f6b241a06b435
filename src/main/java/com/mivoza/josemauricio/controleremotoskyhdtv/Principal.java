/*
 * Acts as the entry screen that decides what happens before MainActivity opens. On first use,
 * marked by the "primeiro_acesso" preference, it shows a full-screen terms dialog in a WebView.
 * Otherwise it asks the shared ConsentManager to refresh consent information, and it loads ads at
 * once if consent already allows them. loadAds either skips ads and opens MainActivity when
 * "show_ads" is false, or initialises Audience Network and starts an asynchronous Google
 * interstitial load. The adsRequested flag makes the ad step run at most once per activity
 * instance.
 */
package com.mivoza.josemauricio.controleremotoskyhdtv;

import com.google.android.ump.ConsentRequestParameters;

import app.remote.ConsentManager;

import util.AppUtils;

import holder.DialogHolder;

import callbacks.ConsentCallback;
import callbacks.ConsentUpdateListener;

import base.BackPressedCallback;
import listeners.InitListener;
import listeners.DialogButtonListener;
import listeners.DialogCancelListener;
import android.webkit.WebViewClient;
import listeners.NavigationClickListener;
import listeners.AdLoadCallback;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public class Principal extends AppCompatActivity {

    public static final int DEFAULT_MODE = 0;

    /**
     * Fully qualified because the Audience Network InterstitialAd import already takes the short
     * name used by the next field.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd interstitialLoader;
    public InterstitialAd interstitialAd;

    /**
     * Starts false and is set by the first loadAds call, so any later call, from any thread,
     * returns at once.
     */
    public final AtomicBoolean adsRequested = new AtomicBoolean(false);
    public ConsentManager consentHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.principal);

        SharedPreferences prefs = AppUtils.getPreferences(this);
        // Defaults to true when the key is absent, so a fresh install always takes the
        // terms-dialog branch.
        boolean firstUse = prefs.getBoolean("primeiro_acesso", true);

        if (!firstUse) {
            requestConsent();
        } else {
            // First launch: show the terms dialog before continuing
            DialogHolder holder = new DialogHolder(9);
            // Assigned to a static field, so the callback is shared through the class rather than
            // held by this holder instance.
            DialogHolder.callback = new ConsentCallback(this, 6);
            holder.dialog = new Dialog(this);
            // The editor is handed uncommitted to the accept-button listener, which receives it
            // along with the holder.
            SharedPreferences.Editor editor = AppUtils.getPreferences(this).edit();

            Dialog dialog = (Dialog) holder.dialog;
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.dialog_terms);

            WebView webView = (WebView) dialog.findViewById(R.id.terms_dialog_webview);
            ((TextView) dialog.findViewById(R.id.terms_dialog_title))
                    .setText(getString(R.string.terms_dialog_title) + " " + getString(R.string.app_name));
            webView.loadData(getString(R.string.terms_dialog_text), "text/html", "utf-8");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            // A colour of 0 is fully transparent, so the dialog layout shows behind the HTML.
            webView.setBackgroundColor(0);

            Button acceptButton = (Button) dialog.findViewById(R.id.terms_dialog_accept);
            Window window = dialog.getWindow();
            // getWindow can return null, and this throws right away instead of failing inside
            // setLayout.
            Objects.requireNonNull(window);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            ((TextView) dialog.findViewById(R.id.terms_dialog_close)).setOnClickListener(new NavigationClickListener(this, 1));
            acceptButton.setOnClickListener(new DialogButtonListener(holder, editor, this));
            // Touches outside cannot dismiss the dialog, but the back key can still cancel it and
            // reach this listener.
            dialog.setOnCancelListener(new DialogCancelListener());
            dialog.show();
        }

        // The dispatcher callback is registered only on API 33 and later; older versions keep the
        // default back handling.
        if (Build.VERSION.SDK_INT >= 33) {
            getOnBackPressedDispatcher().addCallback(this,
                    new BackPressedCallback(this, 1));
        }
    }

    public final void requestConsent() {
        // The manager is created on the first call and then reused by every later call.
        if (ConsentManager.instance == null) {
            ConsentManager.instance = new ConsentManager(this);
        }
        ConsentManager helper = ConsentManager.instance;
        consentHelper = helper;

        ConsentCallback callback = new ConsentCallback(this, 6);
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        ConsentUpdateListener successListener = new ConsentUpdateListener(this, callback, 1);
        ConsentCallback failureListener = new ConsentCallback(callback, 4);

        helper.consentInformation.requestConsentInfoUpdate(
                this,
                params,
                successListener,
                failureListener
        );

        // The check runs right after the update request, so it uses the consent state already
        // stored and does not wait for the asynchronous result.
        if (consentHelper.consentInformation.canRequestAds()) {
            loadAds();
        }
    }

    public final void loadAds() {
        // getAndSet returns the old value: the first call sees false and continues, and every
        // later call sees true and stops.
        if (adsRequested.getAndSet(true)) {
            return;
        }

        SharedPreferences prefs = AppUtils.getPreferences(this);
        boolean showAds = prefs.getBoolean("show_ads", true);

        if (!showAds) {
            openMainScreen();
            return;
        }

        // Initialisation is skipped when the SDK is already initialised, for example when this
        // screen is created again.
        if (!AudienceNetworkAds.isInitialized(this)) {
            AudienceNetworkAds
                    .buildInitSettings(this)
                    .withInitListener(new InitListener())
                    .initialize();
        }

        AdRequest adRequest = new AdRequest.Builder().build();

        // The load is asynchronous, and its result arrives in AdLoadCallback after this method
        // returns.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(
                this,
                getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new AdLoadCallback(this)
        );
    }

    public final void openMainScreen() {
        // Stops a second launch of MainActivity when this activity is already closing.
        if (this.isFinishing()) return;

        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes this screen from the back stack, so pressing back in MainActivity does
        // not return here.
        finish();
    }


}
