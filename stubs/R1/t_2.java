// Stand-in for Google Mobile Ads' client holder, through which the switches are read.
package R1;

import com.google.android.gms.internal.ads.zzbjc;

public final class t_2 {
    public static final t_2 e = new t_2();
    public final Flags c = new Flags();

    /**
     * Reads a switch's value.
     */
    public static final class Flags {
        public Object zzd(zzbjc flag) {
            return flag.zze();
        }
    }
}
