/*
 * Initializes two ad SDKs when the process starts and keeps public state that other code can read:
 * the visible activity, whether the app is in the foreground, and an ad-showing flag. Activity
 * callbacks point currentActivity at the most recently started or resumed activity. Process
 * lifecycle start and stop events toggle foreground. Both observers are registered in onCreate, so
 * neither field updates without that call.
 */
package com.mivoza.josemauricio.controleremotoskyhdtv;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;

import java.util.concurrent.atomic.AtomicBoolean;

import p1.h_2;

public class RemoteControlApp extends Application
        implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    public h_2 adManager;

    public Activity currentActivity;
    public boolean foreground;
    public boolean adShowing;
    /**
     * Only markInitialized sets this, and it is never cleared; being atomic, a set from any thread
     * is seen by others.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    public final void markInitialized() {
        initialized.set(true);
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {}

    @Override
    public final void onResume(LifecycleOwner owner) {}

    @Override
    public final void onPause(LifecycleOwner owner) {}

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {}

    @Override
    public final void onActivityDestroyed(Activity activity) {}

    @Override
    public final void onActivityPaused(Activity activity) {}

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public final void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // Identity check keeps a late stop from clearing the new activity: when A opens B, B
        // starts before A stops, so currentActivity stays B.
        if (currentActivity == activity) currentActivity = null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        adShowing = false;

        MobileAds.initialize(this);

        // Skips a second Audience Network initialization if it has already been done in this
        // process.
        if (!AudienceNetworkAds.isInitialized(this)) {
            AudienceNetworkAds.buildInitSettings(this).initialize();
        }

        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        foreground = false;
        // Cleared when the whole app leaves the foreground, so a stale true does not survive until
        // the next start.
        adShowing = false;
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {}

    @Override
    public final void onStart(LifecycleOwner owner) {
        foreground = true;
    }
}
