// Stand-in for Google's consent SDK (UMP) privacy options requirement status.
package m3;

public enum f_2 {
    REQUIRED, NOT_REQUIRED
}
