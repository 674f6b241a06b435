// Stand-in for Google Mobile Ads' load error: the one failure here, no fill.
package C1;

public final class o_2 {
}
