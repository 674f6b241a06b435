package settings;

import android.content.Context;

import util.AppUtils;

/**
 * Reads the device code that config.ConfigStore saved in slot 1 ("" when none).
 */
public final class AppSettings {
    public static String getSavedCode(Context context) {
        return AppUtils.getPreferences(context).getString("code1", "");
    }
}
