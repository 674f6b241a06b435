/*
 * Click listener for the keypad, navigation, power, mute and volume buttons. Each instance is
 * bound to one index that selects a command from the owner's RemoteConfig. Most cases make a
 * single sendCommand call. Indices 14, 26 and 28 first look for a command saved in the activity's
 * preferences and fall back to the config value. Indices 3 and 20 send a config command and then,
 * if one is stored, a second command from preferences. Digits, star, hash, guide and back pass
 * false, so the rewarded-time limit can hold them back; every other case passes true.
 */
package app.remote;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import util.AppUtils;

/**
 * Maps an index set up in RemoteController.getInstance to one configured command. Passing true
 * sends regardless of isTimeUsedUp().
 */
public final class ButtonClickListener implements View.OnClickListener
{
    public final int index;
    public final RemoteController owner;

    public ButtonClickListener(RemoteController remoteController, int i) {
        this.index = i;
        this.owner = remoteController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Index numbers do not follow the digits. Index 3 is the settings key, so indices 4 to 10
        // send three to nine, matching the assignments in RemoteController.getInstance.
        switch (this.index) {
            case 0:
                // Commands sent with false are not sent while isTimeUsedUp() is true; the notice
                // shows instead.
                owner.sendCommand(owner.getConfig().zeroCommand, false);
                return;
            case 1:
                owner.sendCommand(this.owner.getConfig().oneCommand, false);
                return;
            case 2:
                this.owner.sendCommand(this.owner.getConfig().twoCommand, false);
                return;
            case 3:
                // If the config has no settings command, defaultCommand is sent in its place;
                // either way the send is forced.
                if (this.owner.getConfig().settingsCommand == null) {
                    this.owner.sendCommand(this.owner.getConfig().defaultCommand, true);
                } else {
                    this.owner.sendCommand(this.owner.getConfig().settingsCommand, true);
                }
                // A second, forced send happens only when an activity is attached and the
                // preference keyed keyPrefix + "-36" holds a value; otherwise only the first send
                // happens. Each send starts its own DelayedConnectThread with the same 50 ms
                // sleep, so nothing here orders the two sends against each other.
                Activity activity = this.owner.getActivity();
                if (activity != null && AppUtils.getPreferences(activity).getString(this.owner.getConfig().keyPrefix + "-36", null) != null) {
                    this.owner.sendCommand(AppUtils.getPreferences(activity).getString(this.owner.getConfig().keyPrefix + "-36", null), true);
                    return;
                }
                return;
            case 4:
                this.owner.sendCommand(this.owner.getConfig().threeCommand, false);
                return;
            case 5:
                this.owner.sendCommand(this.owner.getConfig().fourCommand, false);
                return;
            case 6:
                this.owner.sendCommand(this.owner.getConfig().fiveCommand, false);
                return;
            case 7:
                this.owner.sendCommand(this.owner.getConfig().sixCommand, false);
                return;
            case 8:
                this.owner.sendCommand(this.owner.getConfig().sevenCommand, false);
                return;
            case 9:
                this.owner.sendCommand(this.owner.getConfig().eightCommand, false);
                return;
            case 10:
                this.owner.sendCommand(this.owner.getConfig().nineCommand, false);
                return;
            case 11:
                this.owner.sendCommand(this.owner.getConfig().starCommand, false);
                return;
            case 12:
                this.owner.sendCommand(this.owner.getConfig().hashCommand, false);
                return;
            case 13:
                this.owner.sendCommand(this.owner.getConfig().guideCommand, false);
                return;
            case 14:
                // A stored value under keyPrefix + "-43" replaces powerCommand; getString returns
                // powerCommand only when the key is absent. With no attached activity nothing is
                // sent, which is also what sendCommand would do.
                Activity activity2 = this.owner.getActivity();
                if (activity2 != null) {
                    SharedPreferences preferences = AppUtils.getPreferences(activity2);
                    this.owner.sendCommand(preferences.getString(this.owner.getConfig().keyPrefix + "-43", this.owner.getConfig().powerCommand), true);
                    return;
                }
                return;
            case 15:
                this.owner.sendCommand(this.owner.getConfig().backCommand, false);
                return;
            case 16:
                // Indices 16 to 25 and 27 (the directional, OK, menu, exit, info and page keys)
                // are forced, so they still send after isTimeUsedUp() turns true.
                this.owner.sendCommand(this.owner.getConfig().upCommand, true);
                return;
            case 17:
                this.owner.sendCommand(this.owner.getConfig().downCommand, true);
                return;
            case 18:
                this.owner.sendCommand(this.owner.getConfig().leftCommand, true);
                return;
            case 19:
                this.owner.sendCommand(this.owner.getConfig().rightCommand, true);
                return;
            case 20:
                // Same pattern as index 3, using favoriteCommand and the preference key keyPrefix
                // + "-37".
                if (this.owner.getConfig().favoriteCommand == null) {
                    this.owner.sendCommand(this.owner.getConfig().defaultCommand, true);
                } else {
                    this.owner.sendCommand(this.owner.getConfig().favoriteCommand, true);
                }
                Activity activity3 = this.owner.getActivity();
                if (activity3 != null && AppUtils.getPreferences(activity3).getString(this.owner.getConfig().keyPrefix + "-37", null) != null) {
                    this.owner.sendCommand(AppUtils.getPreferences(activity3).getString(this.owner.getConfig().keyPrefix + "-37", null), true);
                    return;
                }
                return;
            case 21:
                this.owner.sendCommand(this.owner.getConfig().okCommand, true);
                return;
            case 22:
                this.owner.sendCommand(this.owner.getConfig().menuCommand, true);
                return;
            case 23:
                this.owner.sendCommand(this.owner.getConfig().exitCommand, true);
                return;
            case 24:
                this.owner.sendCommand(this.owner.getConfig().infoCommand, true);
                return;
            case 25:
                this.owner.sendCommand(this.owner.getConfig().pageUpCommand, true);
                return;
            case 26:
                // Mute works like power: a stored value under keyPrefix + "-42" replaces
                // muteCommand.
                Activity activity4 = this.owner.getActivity();
                if (activity4 != null) {
                    SharedPreferences preferences2 = AppUtils.getPreferences(activity4);
                    this.owner.sendCommand(preferences2.getString(this.owner.getConfig().keyPrefix + "-42", this.owner.getConfig().muteCommand), true);
                    return;
                }
                return;
            case 27:
                this.owner.sendCommand(this.owner.getConfig().pageDownCommand, true);
                return;
            case 28:
                // Volume works like power: a stored value under keyPrefix + "-30" replaces
                // volumeCommand.
                Activity activity5 = this.owner.getActivity();
                if (activity5 != null) {
                    SharedPreferences preferences3 = AppUtils.getPreferences(activity5);
                    this.owner.sendCommand(preferences3.getString(this.owner.getConfig().keyPrefix + "-30", this.owner.getConfig().volumeCommand), true);
                    return;
                }
                return;
            // Index 29 and any other index not listed above send fallbackCommand, forced.
            default: // 29
                this.owner.sendCommand(this.owner.getConfig().fallbackCommand, true);
                return;
        }
    }
}
