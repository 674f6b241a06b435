package com.mivoza.josemauricio.controleremotoskyhdtv;

import J1.b_2;

import R1.V0_2;
import R1.W0_2;
import R1.X0_2;
import R1.Y0_2;
import R1.n0_2;
import R1.t_2;

import V1.c_2;
import V1.k_2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.internal.ads.zzbhe;
import com.google.android.gms.internal.ads.zzbjc;
import com.google.android.gms.internal.ads.zzbtp;

import java.util.concurrent.atomic.AtomicBoolean;

import p1.h_2;

public class RemoteControlApp extends Application
        implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    public h_2 adManager;

    public Activity currentActivity;
    public boolean foreground;
    public boolean adShowing;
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
        // Clear only if the stopped activity is the one held. The next activity starts and resumes
        // before the previous one stops, so clearing unconditionally would drop the new one.
        if (currentActivity == activity) currentActivity = null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        adShowing = false;

        Y0_2 settings = Y0_2.c();
        final Object lock;
        lock = settings.d;
        // Mobile Ads initialization runs only once; skip if already started or done.
        boolean alreadyStarted;
        synchronized (lock) {
            // Both flags count as already started. Setting f while holding the lock makes any
            // later caller skip the block.
            alreadyStarted = settings.f || settings.g;
            if (!alreadyStarted) {
                settings.f = true;
            }
        }
        if (!alreadyStarted) {
            // The lengthy setup runs under settings.h, so lock d is held only for the flag check.
            synchronized (settings.h) {
                try {
                    settings.a(this);
                    n0_2 sdkListener = settings.i;
                    if (sdkListener != null) {
                        sdkListener.zzp(new X0_2(settings));
                        settings.i.zzo(new zzbtp());
                    }
                    settings.j.getClass();
                    settings.j.getClass();
                } catch (RemoteException exception) {
                    k_2.g("MobileAdsSettingManager initialization failed", exception);
                }

                zzbhe.zza(this);
                // Both background paths need the zzmE flag as well. Without it, setup runs
                // synchronously on the calling thread.
                if ((Boolean) zzbjc.zza.zze()
                        && ((Boolean) t_2.e.c.zzd(zzbhe.zzmE)).booleanValue()) {
                    k_2.a("Initializing on bg thread");
                    c_2.a.execute(new W0_2(settings, 1));
                } else if ((Boolean) zzbjc.zzb.zze()
                        && ((Boolean) t_2.e.c.zzd(zzbhe.zzmE)).booleanValue()) {
                    c_2.b.execute(new W0_2(settings, 0));
                } else {
                    k_2.a("Initializing on calling thread");
                    settings.b();
                }

                settings.a = new V0_2(this, b_2.INTERSTITIAL);
                settings.b = new V0_2(this, b_2.REWARDED);
                settings.c = new V0_2(this, b_2.APP_OPEN_AD);
            }
        }

        if (!AudienceNetworkAds.isInitialized(this)) {
            AudienceNetworkAds.buildInitSettings(this).initialize();
        }

        // Activity tracking is registered only after the ad setup above has finished.
        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        // Leaving the foreground also resets adShowing, so the flag never stays set across a
        // background/foreground cycle.
        foreground = false;
        adShowing = false;
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {}

    @Override
    public final void onStart(LifecycleOwner owner) {
        foreground = true;
    }
}
