// Stand-in for the Mobile Ads manager type that the Application class holds a field of.
package p1;

public final class h_2 {
}
