// Stand-in for Google Play billing: the purchase of premium. Nothing is ever paid here.
package billing;

import android.app.Activity;

/**
 * A purchase answers unpaid and is only recorded; a product reads as bought only after a test's
 * own setPurchased call.
 */
public final class PlayBilling {
    public static String requested;
    public static boolean purchased = false;

    public static void purchase(Activity activity, String productId) {
        requested = productId;
    }

    public static boolean isPurchased(String productId) {
        return purchased;
    }

    public static void setPurchased(boolean paid) {
        purchased = paid;
    }
}
