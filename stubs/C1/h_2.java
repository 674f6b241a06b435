// Stand-in for Google Mobile Ads' ad request builder.
package C1;

/**
 * Holds no settings; an ad request is made from it.
 */
public class h_2 {
}
