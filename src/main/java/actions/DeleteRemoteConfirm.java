package actions;

import com.mivoza.josemauricio.controleremotoskyhdtv.MainActivity;

import app.remote.DatabaseHelper;
import app.remote.MenuClickListener;
import db.DatabaseOpenHelper;

/**
 * Confirm of "delete" (kind 29): removes the remote's row from sistema_atual, then setupTabs
 * reloads the devices and restarts MainActivity without it.
 */
public final class DeleteRemoteConfirm implements Runnable {

    public final MenuClickListener menu;
    public final int kind;

    public DeleteRemoteConfirm(MenuClickListener menu, int kind) {
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public final void run() {
        DatabaseHelper.initialize(new DatabaseOpenHelper(menu.activity));
        DatabaseHelper helper = DatabaseHelper.getInstance();
        helper.openDatabase().delete("sistema_atual", "codnew=?", new String[]{"" + menu.item.type});
        helper.closeDatabase();
        menu.host.dialog.dismiss();
        ((MainActivity) menu.activity).setupTabs();
    }
}
