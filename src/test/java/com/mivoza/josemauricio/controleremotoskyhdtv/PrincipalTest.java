/*
 * Tests Principal's launch path: a terms dialog on first use, then consent, then ads, ending in
 * MainActivity. Preferences primeiro_acesso and show_ads choose which steps run. The
 * ConsentInformation fields steer whether ads may be requested. The @After method puts
 * canRequestAds back to true, so every test starts with ads allowed unless it changes that itself.
 */
package com.mivoza.josemauricio.controleremotoskyhdtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import util.AppUtils;

/** Principal, started by an explicit intent. */
@RunWith(RobolectricTestRunner.class)
public class PrincipalTest {
    /**
     * The consent object from UserMessagingPlatform. Its public canRequestAds field is written
     * directly to choose the path.
     */
    private final ConsentInformation info = UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication());

    @After
    public void resetConsentStandIn() {
        info.canRequestAds = true;
    }

    private static String started(Principal activity) {
        // getNextStartedActivity returns null when nothing was started, and this helper then
        // throws NullPointerException. It is only used where a start is expected.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstUseShowsTermsDialogAndAcceptGoesOnToMain() {
        Principal activity = Robolectric.buildActivity(Principal.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's views are looked up by raw numeric ids. The title must end with the app
        // name.
        String title = ((TextView) dialog.findViewById(2131231320)).getText().toString();
        assertTrue(title.endsWith(activity.getString(R.string.app_name)));
        // Accepting closes the dialog and stores primeiro_acesso as false, so later launches skip
        // the dialog.
        dialog.findViewById(2131231275).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(AppUtils.getPreferences(activity).getBoolean("primeiro_acesso", true));
        // Consent, then ads: the stand-in's interstitial fails, so MainActivity opens.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterUseWithoutAdsOpensMainAtOnce() {
        // No dialog on a later launch. With show_ads false, idle alone is enough to open
        // MainActivity.
        AppUtils.getPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("primeiro_acesso", false).putBoolean("show_ads", false).commit();
        Principal activity = Robolectric.buildActivity(Principal.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), started(activity));
    }

    @Test
    public void noAdsAllowedKeepsPrincipalOpen() {
        AppUtils.getPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("primeiro_acesso", false).commit();
        // When no ads may be requested, nothing is started, and adsRequested shows that no ad
        // request was made.
        info.canRequestAds = false;
        Principal activity = Robolectric.buildActivity(Principal.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.adsRequested.get());
    }
}
