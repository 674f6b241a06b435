// Stand-in for Google's consent SDK (UMP) consent info update success listener.
package m3;

public interface e_2 {
    void onConsentInfoUpdateSuccess();
}
