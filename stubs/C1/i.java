// Stand-in for Google Mobile Ads' ad request.
package C1;

/**
 * Built from an h_2; passed to the loads, which never serve an ad.
 */
public class i {
    public i(h_2 builder) {
    }
}
