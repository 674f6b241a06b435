package helper;

import android.content.Context;

import dialog.MessageDialog;

/**
 * Holds the running session, if any, for MainActivity's pause and resume.
 */
public final class ServiceHelper {
    /** Its target is the session; null while none runs (nothing in this version starts one). */
    public static MessageDialog session;

    public static MessageDialog getSession(Context context) {
        return session;
    }
}
