// Stand-in for Google's consent SDK (UMP) consent info update failure listener.
package m3;

public interface d_2 {
    void onConsentInfoUpdateFailure(h_2 error);
}
