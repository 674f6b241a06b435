// Stand-in for Google Mobile Ads' entry point. There is no ad service here: initialize only notes
// that it ran (tests may read it).
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    public static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
