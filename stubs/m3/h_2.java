// Stand-in for Google's consent SDK (UMP) form error.
package m3;

public final class h_2 {
}
