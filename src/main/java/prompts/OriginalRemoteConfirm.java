package prompts;

import android.content.SharedPreferences;

import app.remote.MenuClickListener;
import util.AppUtils;

/**
 * Confirm of "original remote" (kind 29): drops the keys set for this remote apart from its JSON,
 * stored under its keyPrefix (the type, see DeviceStore.loadConfig), so ButtonClickListener sends
 * the remote's own commands again.
 */
public final class OriginalRemoteConfirm implements Runnable {

    public final MenuClickListener menu;
    public final int kind;

    public OriginalRemoteConfirm(MenuClickListener menu, int kind) {
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SharedPreferences.Editor editor = AppUtils.getPreferences(menu.activity).edit();
        for (String cmf : new String[]{"-30", "-36", "-37", "-42", "-43"}) {
            editor.remove(menu.item.type + cmf);
        }
        editor.apply();
        menu.host.dialog.dismiss();
    }
}
