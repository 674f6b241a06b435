// Stand-in for Google's consent SDK (UMP) form load failure listener.
package m3;

public interface i {
    void onConsentFormLoadFailure(h_2 error);
}
