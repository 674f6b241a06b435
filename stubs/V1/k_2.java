// Stand-in for Google Mobile Ads' logger.
package V1;

import android.util.Log;

public final class k_2 {
    public static void a(String message) {
        Log.i("Ads", message);
    }

    public static void g(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
