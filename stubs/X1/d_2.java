// Stand-in for Google Mobile Ads' ad load callback, the base of the app's load callbacks.
package X1;

/**
 * Hears the outcome of a load; here that is always onAdFailedToLoad (no fill).
 */
public abstract class d_2 {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(C1.o_2 error) {
    }
}
