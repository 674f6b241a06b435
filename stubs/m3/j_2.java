// Stand-in for Google's consent SDK (UMP) form load success listener.
package m3;

public interface j_2 {
    void onConsentFormLoadSuccess(c_2 form);
}
