// Stand-in for Google Mobile Ads' full-screen content callback.
package C1;

/**
 * a(): the shown ad was dismissed. b(): the ad could not be shown.
 */
public abstract class n_2 {
    public abstract void a();

    public abstract void b();
}
