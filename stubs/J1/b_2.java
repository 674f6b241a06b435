// Stand-in for Google Mobile Ads' ad formats.
package J1;

public enum b_2 {
    INTERSTITIAL, REWARDED, APP_OPEN_AD
}
