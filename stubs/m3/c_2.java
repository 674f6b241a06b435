// Stand-in for Google's consent SDK (UMP) consent form.
package m3;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Showing it dismisses it at once: the listener is called with no error, later, on the main looper.
 */
public final class c_2 {
    public void show(Activity activity, b_2 onDismissed) {
        new Handler(Looper.getMainLooper()).post(onDismissed::a);
    }
}
