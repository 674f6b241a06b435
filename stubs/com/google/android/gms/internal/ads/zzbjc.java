// Stand-in for Google Mobile Ads' setup switches (a switch and its value).
package com.google.android.gms.internal.ads;

/**
 * zza: set up on a background thread; zzb: set up on the other executor. Both off, so setup runs on
 * the calling thread.
 */
public final class zzbjc {
    public static final zzbjc zza = new zzbjc(false);
    public static final zzbjc zzb = new zzbjc(false);
    public final Boolean value;

    public zzbjc(Boolean value) {
        this.value = value;
    }

    public Boolean zze() {
        return value;
    }
}
