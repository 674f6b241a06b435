/*
 * Tests the start flow through TermsActivity and ConsentActivity, using the preference file named
 * by shared_preferences_name. Terms loads a terms page for the device language. Accepting writes
 * terms_accepted and opens ConsentActivity. On later launches, TermsActivity forwards straight to
 * consent, or to main once consent_given is stored. ConsentActivity shows a loading layout until
 * its consent update finishes. Accept, decline and back each store consent and open MainActivity.
 * The @After method restores consentFormAvailable and consentStatus, which
 * backShowsTheRequiredFormAndItsEndOpensMain changes.
 */
package com.mivoza.josemauricio.controleremotoskyhdtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Terms, later launches, consent. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The shared consent object. Its public fields choose whether a form is available and
     * required.
     */
    private final ConsentInformation info = UserMessagingPlatform.getConsentInformation(app);

    @After
    public void resetConsentStandIn() {
        info.consentFormAvailable = false;
        info.consentStatus = ConsentInformation.ConsentStatus.NOT_REQUIRED;
    }

    private SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE. The file name comes from the same string resource the
        // app uses.
        return app.getSharedPreferences(app.getString(R.string.shared_preferences_name), 0);
    }

    private static String started(Activity activity) {
        // Throws NullPointerException if no activity was started, so it is only called where one
        // must be.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static String page(Activity activity, int id) {
        // Returns the last URL loaded into the WebView with the given id.
        return shadowOf((WebView) activity.findViewById(id)).getLastLoadedUrl();
    }

    @Test
    public void firstLaunchShowsTermsAndAcceptOpensConsent() throws Exception {
        TermsActivity activity = Robolectric.buildActivity(TermsActivity.class).setup().get();
        // The default locale gives the English page. Opening the asset proves the file exists.
        assertEquals("file:///android_asset/terms_en.html", page(activity, R.id.terms_webview));
        activity.getAssets().open("terms_en.html").close();
        // Accepting stores terms_accepted, starts ConsentActivity and finishes.
        activity.findViewById(R.id.btn_accept).performClick();
        assertTrue(prefs().getBoolean("terms_accepted", false));
        assertEquals(ConsentActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "pt")
    public void portuguesePhoneGetsPortuguesePages() throws Exception {
        TermsActivity terms = Robolectric.buildActivity(TermsActivity.class).setup().get();
        assertEquals("file:///android_asset/terms_pt.html", page(terms, R.id.terms_webview));
        ConsentActivity consent = Robolectric.buildActivity(ConsentActivity.class).setup().get();
        assertEquals("file:///android_asset/consent_pt.html", page(consent, R.id.webViewConsent));
        terms.getAssets().open("consent_pt.html").close();
    }

    @Test
    public void exitClosesTheTask() {
        TermsActivity activity = Robolectric.buildActivity(TermsActivity.class).setup().get();
        // Exit finishes without starting anything and without storing acceptance.
        activity.findViewById(R.id.btn_exit).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(prefs().getBoolean("terms_accepted", false));
    }

    @Test
    public void laterLaunchGoesToConsentThenToMain() {
        prefs().edit().putBoolean("terms_accepted", true).commit();
        // create alone is enough here, because forwarding happens during create. With
        // terms_accepted stored but no consent yet, the next screen is ConsentActivity.
        TermsActivity first = Robolectric.buildActivity(TermsActivity.class).create().get();
        assertEquals(ConsentActivity.class.getName(), started(first));
        assertTrue(first.isFinishing());
        prefs().edit().putBoolean("consent_given", true).commit();
        // Once consent_given is also stored, the same launch goes straight to MainActivity.
        TermsActivity later = Robolectric.buildActivity(TermsActivity.class).create().get();
        assertEquals(MainActivity.class.getName(), started(later));
    }

    @Test
    public void consentShowsContentAfterUpdateAndAcceptOpensMain() {
        ConsentActivity activity = Robolectric.buildActivity(ConsentActivity.class).setup().get();
        assertEquals("file:///android_asset/consent_en.html", page(activity, R.id.webViewConsent));
        // The consent update finishes on the looper. After that, loading is hidden and the content
        // is shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.layoutLoading).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutContent).getVisibility());
        // Accepting stores consent_given and ads_personalized as true, then opens MainActivity.
        activity.findViewById(R.id.btnAceitarConsent).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs().getBoolean("consent_given", false));
        assertTrue(prefs().getBoolean("ads_personalized", false));
        assertEquals(MainActivity.class.getName(), started(activity));
    }

    @Test
    public void declineStoresConsentWithoutPersonalisedAds() {
        ConsentActivity activity = Robolectric.buildActivity(ConsentActivity.class).setup().get();
        activity.findViewById(R.id.btnRecusarConsent).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs().getBoolean("consent_given", false));
        // The default of true makes the assert fail if the key is missing. Decline must actually
        // write false.
        assertFalse(prefs().getBoolean("ads_personalized", true));
        assertEquals(MainActivity.class.getName(), started(activity));
    }

    @Test
    public void backShowsTheRequiredFormAndItsEndOpensMain() {
        ConsentActivity activity = Robolectric.buildActivity(ConsentActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // When no form is required, the screen waits for the user and starts nothing on its own.
        assertNull(shadowOf(activity).getNextStartedActivity());
        info.consentFormAvailable = true;
        // Making the form available and required leads the back button to show it. When the form
        // ends, consent is stored without personalised ads and MainActivity opens.
        info.consentStatus = ConsentInformation.ConsentStatus.REQUIRED;
        activity.findViewById(R.id.btnVoltarConsent).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs().getBoolean("consent_given", false));
        assertFalse(prefs().getBoolean("ads_personalized", true));
        assertEquals(MainActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
    }
}
