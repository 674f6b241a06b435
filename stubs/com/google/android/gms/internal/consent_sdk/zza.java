// Stand-in for Google's consent SDK (UMP) entry point.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

/**
 * Process-wide. zzb(): the consent information; zzc(): the form loader; zzd(): the log of form
 * loads.
 */
public final class zza {
    private static zza instance;
    public final zzj info = new zzj();
    public final ConsentFormLoader formLoader = new ConsentFormLoader(info);
    public final FormLoadLog loadLog = new FormLoadLog();

    public static synchronized zza zza(Context context) {
        if (instance == null) {
            instance = new zza();
        }
        return instance;
    }

    public zzj zzb() {
        return info;
    }

    public ConsentFormLoader zzc() {
        return formLoader;
    }

    public FormLoadLog zzd() {
        return loadLog;
    }
}
