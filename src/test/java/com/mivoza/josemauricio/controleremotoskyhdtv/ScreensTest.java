/*
 * Tests InfoActivity and SettingsActivity, which serves as a message screen. SettingsActivity
 * picks its layout from the op extra. With op 1 plus a title and text, it shows result_layout and
 * asks for a banner. With no extras, or any other op, it finishes while being created.
 */
package com.mivoza.josemauricio.controleremotoskyhdtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The info screen and the message screen. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void infoShowsAppNameAndPrivacyPageAndBackCloses() {
        // The info screen shows the app name, loads the privacy link into its WebView, and closes
        // from the back button.
        InfoActivity activity = Robolectric.buildActivity(InfoActivity.class).setup().get();
        assertEquals(activity.getString(R.string.app_name), ((TextView) activity.findViewById(R.id.tituloInfo)).getText().toString());
        assertEquals(activity.getString(R.string.link_privacidade), shadowOf((WebView) activity.findViewById(R.id.webViewWebView)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutWebView).getVisibility());
        activity.findViewById(R.id.btnVoltarInfo).performClick();
        assertTrue(activity.isFinishing());
    }

    private SettingsActivity settings(Intent intent) {
        // setup runs through resume, so a finish called during create shows up as isFinishing.
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    }

    @Test
    public void messageShowsTextAndAsksForBannerAndBackCloses() {
        // op 1 with both title and text is the case that keeps the message screen open.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)
                .putExtra("op", 1).putExtra("title", "Aviso").putExtra("text", "Mensagem");
        SettingsActivity activity = settings(intent);
        assertEquals("Aviso", ((TextView) activity.findViewById(R.id.message_title)).getText().toString());
        assertEquals("Mensagem", ((TextView) activity.findViewById(R.id.message_text)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.result_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.main_layout).getVisibility());
        // The banner is asked for; the stand-in serves none, so the logo comes back in its place.
        shadowOf(Looper.getMainLooper()).idle();
        // With no banner served, the banner view is hidden and adLogoView is visible.
        assertEquals(View.GONE, activity.bannerAd.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adLogoView).getVisibility());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.back_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void messageWithoutExtrasOrOtherOpCloses() {
        // Both an intent without extras and one with op 2 make the screen finish at once.
        assertTrue(settings(new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)).isFinishing());
        Intent other = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class).putExtra("op", 2);
        assertTrue(settings(other).isFinishing());
    }
}
