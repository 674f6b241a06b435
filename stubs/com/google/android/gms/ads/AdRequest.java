// Stand-in for Google Mobile Ads' ad request.
package com.google.android.gms.ads;

/**
 * Built from a Builder that holds no settings; passed to the loads, which never serve an ad.
 */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
