package util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.widget.Toast;

import com.mivoza.josemauricio.controleremotoskyhdtv.R;

/**
 * The app's preferences, short messages and the feedback after a command went out.
 */
public final class AppUtils {
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(context.getString(R.string.shared_preferences_name), 0);
    }

    public static void showMessage(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs on the sending thread; vibrates briefly when the vibrate setting is on.
     */
    public static void confirmSent(Activity activity) {
        if (getPreferences(activity).getBoolean("vibrate", false)) {
            ((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(50L);
        }
    }
}
