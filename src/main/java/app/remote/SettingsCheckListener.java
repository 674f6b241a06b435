/*
 * Writes a switch's new checked state into the app's SharedPreferences from
 * AppUtils.getPreferences. apply writes to disk in the background. Modes other than 0 and 1 do
 * nothing.
 */
package app.remote;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.widget.CompoundButton;

import util.AppUtils;

/**
 * Mode 0 stores "vibrate" and mode 1 stores "lockscreen"; both need an Activity target.
 */
public final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final int mode;
    public final KeyEvent.Callback target;

    public SettingsCheckListener(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (mode) {
            case 0:
                Activity act = (Activity) target;
                SharedPreferences.Editor editor = AppUtils.getPreferences(act).edit();
                editor.putBoolean("vibrate", checked);
                editor.apply();
                break;
            case 1:
                act = (Activity) target;
                editor = AppUtils.getPreferences(act).edit();
                editor.putBoolean("lockscreen", checked);
                editor.apply();
                break;
        }
    }
}
