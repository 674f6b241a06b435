/*
 * Checks RemoteControlApp, which Robolectric creates before the test runs. The ad SDK flags can
 * therefore be asserted at once. The app tracks the current activity and a foreground flag, and
 * clears adShowing when the whole process goes to the background. That process signal comes from
 * lifecycle-process, whose provider must be set up by hand before any activity starts.
 */
package com.mivoza.josemauricio.controleremotoskyhdtv;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The Application. */
@RunWith(RobolectricTestRunner.class)
public class RemoteControlAppTest {

    @Test
    public void appInitialisesAdsAndFollowsActivitiesAndProcess() {
        RemoteControlApp app = (RemoteControlApp) RuntimeEnvironment.getApplication();
        // MobileAds.initialized is a static flag read directly.
        assertTrue(MobileAds.initialized);
        assertTrue(AudienceNetworkAds.isInitialized(app));
        // Robolectric starts no manifest providers: the one of lifecycle-process starts here.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<InfoActivity> info = Robolectric.buildActivity(InfoActivity.class).setup();
        // After setup, the app holds the started InfoActivity as current and reports foreground.
        assertSame(info.get(), app.currentActivity);
        assertTrue(app.foreground);
        // adShowing is set by hand, so the test can show that going to the background clears it.
        app.adShowing = true;
        info.pause().stop();
        // The process counts as stopped a moment after its last activity stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(app.foreground);
        assertFalse(app.adShowing);
    }
}
