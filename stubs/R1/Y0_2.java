// Stand-in for Google Mobile Ads' settings manager, which the app's start runs once.
package R1;

import android.content.Context;

/**
 * Process-wide. f: setup started; g: setup done. There is no ad service here, so a(Context)
 * finds none and i stays null; b() completes the setup.
 */
public final class Y0_2 {
    private static Y0_2 instance;
    public final Object d = new Object();
    public final Object h = new Object();
    public boolean f;
    public boolean g;
    public n0_2 i;
    public final Object j = new Object();
    public V0_2 a;
    public V0_2 b;
    public V0_2 c;

    public static synchronized Y0_2 c() {
        if (instance == null) {
            instance = new Y0_2();
        }
        return instance;
    }

    public void a(Context context) {
    }

    public void b() {
        synchronized (d) {
            g = true;
        }
    }
}
