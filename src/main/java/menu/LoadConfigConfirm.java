package menu;

import com.mivoza.josemauricio.controleremotoskyhdtv.MainActivity;

import app.remote.MenuClickListener;
import store.DeviceStore;

/**
 * Confirm of "load config" (kind 5): selects the remote's tab and loads its config as showTable does.
 */
public final class LoadConfigConfirm implements Runnable {

    public final MenuClickListener menu;
    public final int kind;

    public LoadConfigConfirm(MenuClickListener menu, int kind) {
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MainActivity activity = (MainActivity) menu.activity;
        int index = DeviceStore.getDevices(activity).indexOf(menu.item);
        activity.tabLayout.getTabAt(index).select();
        activity.showTable(index);
        menu.host.dialog.dismiss();
    }
}
