package config;

import android.content.Context;

import util.AppUtils;

/**
 * The device chosen on the initial configuration, kept in the app's preferences under its slot.
 */
public final class ConfigStore {
    public static void save(Context context, String code, int slot) {
        AppUtils.getPreferences(context).edit().putString("code" + slot, code).apply();
    }
}
