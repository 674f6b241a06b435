// Stand-in for Google Mobile Ads' switch registry.
package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * zzmE: the switch that background setup also needs; off. zza(Context) loads no switches here.
 */
public final class zzbhe {
    public static final zzbjc zzmE = new zzbjc(false);

    public static void zza(Context context) {
    }
}
