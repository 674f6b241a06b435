/*
 * Drives MainActivity under Robolectric to check the rewarded time gate: a countdown saved in
 * shared preferences, the heart dialog that offers an ad or premium, the rewarded ad preload with
 * its retries, and the privacy options menu. Time passes only through the main looper's idleFor,
 * so each tick and delayed task runs on the test thread in order. Singletons and billing flags
 * live in static fields and are cleared before each test, and the consent status is restored after
 * each, so one test's state does not reach the next.
 */
package app.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.ContentValues;
import android.content.Context;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.mivoza.josemauricio.controleremotoskyhdtv.MainActivity;
import com.mivoza.josemauricio.controleremotoskyhdtv.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;

import billing.PlayBilling;
import database.DatabaseContext;
import shadows.ShadowConsumerIrManager;

/**
 * The rewarded timer, the heart dialog, rewarded ads, premium and the privacy menu, each started
 * from MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardedGateTest {
    /**
     * Kept so a test can pause the activity it started.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void reset() {
        // These singletons are static; clearing them makes start() build fresh ones that read what
        // stored() wrote.
        RewardedTimer.instance = null;
        RewardedAdManager.instance = null;
        StateLoader.instance = null;
        PlayBilling.purchased = false;
        // Records which product billing was asked for; null means none, which heartChoiceTwo
        // checks against.
        PlayBilling.requested = null;
    }

    @After
    public void resetConsent() {
        // The consent status sits on a shared object; privacyMenuOpensOptions sets it to REQUIRED,
        // which would otherwise show the privacy button in later tests.
        UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication()).privacyOptionsRequirementStatus = ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    }

    /**
     * Writes the timer's saved state as if an earlier launch had run: first_seen marks the first
     * launch as done, and the remaining time is the given value. commit writes before start()
     * reads it.
     */
    private static void stored(long remainingMs) {
        RuntimeEnvironment.getApplication().getSharedPreferences("rewarded_gate_prefs", Context.MODE_PRIVATE).edit()
                .putBoolean("rewarded_gate_first_seen", true).putLong("rewarded_gate_remaining_ms", remainingMs).commit();
    }

    private static long storedRemaining() {
        // -1 means the timer has saved nothing yet.
        return RuntimeEnvironment.getApplication().getSharedPreferences("rewarded_gate_prefs", Context.MODE_PRIVATE)
                .getLong("rewarded_gate_remaining_ms", -1L);
    }

    private MainActivity start() {
        // setup runs create, start and resume, so the timer is resumed and ticking when this
        // returns.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    private static void advance(long ms) {
        // Runs every main-looper task due within the given simulated time; the timer's one-second
        // ticks run here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String snackbar(MainActivity activity) {
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        // Null when no snackbar has been shown yet.
        return text == null ? null : text.getText().toString();
    }

    private static View dialogView(MainActivity activity, int id) {
        // The heart dialog is a DialogFragment tagged heart_choice; its buttons live in its
        // Dialog, not in the activity layout.
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("heart_choice");
        return fragment.getDialog().findViewById(id);
    }

    /** Two minutes on first launch, ticking each second once resumed, stopped and saved on pause. */
    @Test
    public void firstLaunchTicksAndPauseStops() {
        start();
        RewardedTimer timer = RewardedTimer.instance;
        // With nothing stored, the first launch saves 120000 ms at once.
        assertEquals(120000L, storedRemaining());
        // Three seconds give three ticks: 120000 − 3 × 1000 = 117000, and each tick saves the new
        // value too.
        advance(3000);
        assertEquals(117000L, timer.remainingMs);
        assertEquals(117000L, storedRemaining());
        // After pause, five more seconds change nothing: the value stays at 117000 and paused is
        // set.
        controller.pause();
        advance(5000);
        assertEquals(117000L, timer.remainingMs);
        assertTrue(timer.paused);
    }

    /** A stored value is clamped to 0..1 hour and the cycle is at least 10 minutes. */
    @Test
    public void storedValueIsClamped() {
        // 5000000 ms is over one hour, so remaining and total are both clamped to 3600000.
        stored(5000000L);
        start();
        assertEquals(3600000L, RewardedTimer.instance.remainingMs);
        assertEquals(3600000L, RewardedTimer.instance.totalMs);
        // Clearing the singleton lets the second start build a timer from the new stored value.
        RewardedTimer.instance = null;
        // A negative value clamps to 0, and total rises to the 600000 ms floor.
        stored(-5L);
        start();
        assertEquals(0L, RewardedTimer.instance.remainingMs);
        assertEquals(600000L, RewardedTimer.instance.totalMs);
    }

    /** After a reward the indicator and the rating button follow the progress. */
    @Test
    public void indicatorAndButtonFollowProgress() {
        stored(0L);
        MainActivity activity = start();
        // finishLoading(true) reports an earned reward, so from 0 the timer gets 600000 ms of
        // 600000.
        new TermsCallback(activity.progressController).finishLoading(true);
        advance(1000);
        LinearProgressIndicator indicator = activity.findViewById(R.id.img_favorite);
        View fab = activity.findViewById(R.id.fab_rating);
        assertEquals(View.VISIBLE, indicator.getVisibility());
        assertEquals(View.VISIBLE, fab.getVisibility());
        // Early in the cycle the indicator uses the tertiary color and no pulse runs.
        assertEquals(ContextCompat.getColor(activity, R.color.md_theme_tertiary), indicator.getIndicatorColor()[0]);
        assertFalse(activity.progressController.pulseAnimator.isStarted());
        // A one-element array lets the anonymous listener change the count.
        int[] starts = {0};
        activity.progressController.pulseAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                starts[0]++;
            }
        });
        // After 1000 + 388000 ms, 389 ticks leave 211 of 600 s, one second short of the last part,
        // so no pulse has started.
        advance(388000);
        assertEquals(0, starts[0]);
        // The tick at 390 s leaves 210 of 600 s, the last part: the pulse starts.
        advance(1000);
        // At the same tick the color switches to primary and the rating button shows the close
        // icon.
        assertEquals(ContextCompat.getColor(activity, R.color.md_theme_primary), indicator.getIndicatorColor()[0]);
        assertEquals(1, starts[0]);
        assertEquals(R.drawable.img_close, shadowOf(((ImageButton) fab).getDrawable()).getCreatedFromResId());
    }

    /** With the time used up after a reward, a key is held back and the notice shows. */
    @Test
    public void usedUpTimeHoldsKeyBack() throws Exception {
        // One stored device whose key 1 command has a raw code, so the key would have something to
        // send.
        ContentValues device = new ContentValues();
        device.put("codnew", 1);
        device.put("codapp", 0);
        device.put("date", "{\"nome\":\"Sala\",\"codGrupo\":2,\"cmds\":[{\"cmf\":\"1\",\"nome\":\"1\",\"raw\":\"0000 006D 0000 0001 0156 00AB\"}]}");
        device.put("cod_grupo", 2);
        new DatabaseContext(RuntimeEnvironment.getApplication()).getWritableDatabase().insert("sistema_atual", null, device);
        // Cleared after the insert so only sends from this test are counted.
        ShadowConsumerIrManager.reset();
        stored(0L);
        MainActivity activity = start();
        new TermsCallback(activity.progressController).finishLoading(true);
        // 601 s after a 600 s reward runs the timer down to 0.
        advance(601000);
        assertEquals(0L, RewardedTimer.instance.remainingMs);
        activity.findViewById(R.id.key_1).performClick();
        advance(100);
        assertTrue(activity.notice.isShownOrQueued());
        // Key sends run off the UI thread, as RawCommandThread does, so a real wait gives a send
        // that slipped through time to appear; the record must stay empty.
        Thread.sleep(300);
        assertTrue(ShadowConsumerIrManager.transmits.isEmpty());
    }

    /** An earned reward adds ten minutes, capped at one hour, and says so. */
    @Test
    public void rewardIsCappedAtOneHour() {
        // 3300000 + 600000 = 3900000, which is capped at 3600000.
        stored(3300000L);
        MainActivity activity = start();
        new TermsCallback(activity.progressController).finishLoading(true);
        assertEquals(3600000L, RewardedTimer.instance.remainingMs);
        // The snackbar shows only once the looper runs.
        advance(100);
        assertEquals(activity.getString(R.string.heart_reward_added), snackbar(activity));
    }

    /** Choice 1 shows the loading dialog; the ad stand-in has no ad, so the config is reapplied. */
    @Test
    public void heartChoiceOneWithoutAd() {
        stored(0L);
        MainActivity activity = start();
        // consent_btn opens the heart dialog; choosing the ad shows the loading dialog at once.
        activity.findViewById(R.id.consent_btn).performClick();
        advance(100);
        dialogView(activity, R.id.heart_watch_ad).performClick();
        assertNotNull(activity.progressController.alertDialog);
        advance(100);
        // Within 100 ms there is no ad, so the loading dialog closes, the time ends at 60000 ms
        // and the no-ad message shows.
        assertNull(activity.progressController.alertDialog);
        assertEquals(60000L, RewardedTimer.instance.remainingMs);
        assertEquals(activity.getString(R.string.heart_no_ad), snackbar(activity));
    }

    /** With no answer from the ads in 8 s the timeout ends the loading the same way. */
    @Test
    public void heartChoiceOneTimesOut() {
        // With premium set no rewarded ad is set up (see premiumSkipsAdsAndTellsTimer), so the
        // loading runs until the 8 s timeout.
        PlayBilling.setPurchased(true);
        stored(0L);
        MainActivity activity = start();
        activity.findViewById(R.id.consent_btn).performClick();
        advance(100);
        dialogView(activity, R.id.heart_watch_ad).performClick();
        advance(7000);
        // The texts rotate every 2.5 s: the third step shows the fourth subtitle.
        TextView subtitle = activity.progressController.alertDialog.findViewById(R.id.subtitle);
        assertEquals(activity.getString(R.string.heart_subtitle4), subtitle.getText().toString());
        // 100 + 7000 + 1100 ms after opening passes the 8 s limit, so the loading dialog is gone
        // and the no-ad message shows.
        advance(1100);
        assertNull(activity.progressController.alertDialog);
        assertEquals(activity.getString(R.string.heart_no_ad), snackbar(activity));
    }

    /** A failed preload is retried after 4 s, then 8 s. */
    @Test
    public void failedLoadRetriesWithBackoff() {
        stored(20000L);
        start();
        RewardedAdManager ads = RewardedAdManager.instance;
        // The first load has already failed during start, so the count is 1.
        assertEquals(1, ads.retryCount);
        // The first retry runs 4 s later, raising the count to 2.
        advance(4100);
        assertEquals(2, ads.retryCount);
        // At 11.1 s the next retry, due 8 s after the first at 12 s, has not run yet; by 12.2 s it
        // has.
        advance(7000);
        assertEquals(2, ads.retryCount);
        advance(1100);
        assertEquals(3, ads.retryCount);
    }

    /** Choice 2 goes to the billing stand-in, which answers unpaid; closing does nothing more. */
    @Test
    public void heartChoiceTwoStaysUnpaidAndCloseReportsNothing() {
        MainActivity activity = start();
        activity.findViewById(R.id.consent_btn).performClick();
        advance(100);
        dialogView(activity, R.id.heart_premium).performClick();
        // The premium button asks billing for the product named premium; the purchase stays false,
        // so the state is not premium.
        assertEquals("premium", PlayBilling.requested);
        assertFalse(StateLoader.get(activity).isPremium());
        activity.findViewById(R.id.consent_btn).performClick();
        advance(100);
        // The dialog is opened again and closed; closing must leave the remaining time unchanged.
        long before = RewardedTimer.instance.remainingMs;
        dialogView(activity, R.id.heart_close).performClick();
        advance(100);
        assertFalse(activity.progressController.showing);
        assertNull(activity.progressController.alertDialog);
        assertEquals(before, RewardedTimer.instance.remainingMs);
    }

    /** Premium sets up no rewarded ad, and the timer is told when premium changes. */
    @Test
    public void premiumSkipsAdsAndTellsTimer() {
        // Set before start, so the ad manager is never initialized and the timer starts in
        // premium.
        PlayBilling.setPurchased(true);
        start();
        assertFalse(RewardedAdManager.getInstance().initialized);
        assertTrue(RewardedTimer.instance.premium);
        // The static instances are not cleared between the two starts; the second start must still
        // turn premium off and set up ads.
        PlayBilling.setPurchased(false);
        start();
        assertFalse(RewardedTimer.instance.premium);
        assertTrue(RewardedAdManager.instance.initialized);
    }

    /** Privacy settings show only when required, and open the privacy options through the popup. */
    @Test
    public void privacyMenuOpensOptions() {
        MainActivity activity = start();
        // With the status NOT_REQUIRED the privacy button is absent from the layout.
        assertNull(activity.findViewById(R.id.privacy_settings));
        UserMessagingPlatform.getConsentInformation(activity).privacyOptionsRequirementStatus = ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
        // A new activity reads the REQUIRED status during setup and shows the button.
        activity = start();
        activity.findViewById(R.id.privacy_settings).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem options = popup.getMenu().findItem(R.id.menu_privacy_options);
        // Calls the popup's listener directly; true means it handled the privacy options item.
        assertTrue(shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(options));
    }
}
