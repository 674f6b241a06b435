package core;

import android.app.Dialog;
import android.view.View;

import com.mivoza.josemauricio.controleremotoskyhdtv.MainActivity;
import com.mivoza.josemauricio.controleremotoskyhdtv.R;

import app.remote.DatabaseHelper;
import app.remote.DeviceType;
import app.remote.MenuClickListener;
import store.DeviceStore;

/**
 * Long press on a device tab, whose view id is its position: opens the stored remote's menu, held
 * by DatabaseHelper as dialog, with the four MenuClickListener actions.
 */
public final class TabLongClickListener implements View.OnLongClickListener {

    public final MainActivity activity;
    public final int kind;

    public TabLongClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {
        DeviceType item = DeviceStore.getDevices(activity).get(view.getId());
        DatabaseHelper host = DatabaseHelper.getInstance();
        Dialog dialog = new Dialog(activity);
        // Feature 1 is Window.FEATURE_NO_TITLE; it has to be requested before setContentView.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_remote_menu);
        int[] actions = {R.id.menu_load_config, R.id.menu_original_remote, R.id.menu_rename, R.id.menu_delete};
        for (int i = 0; i < actions.length; i++) {
            dialog.findViewById(actions[i]).setOnClickListener(new MenuClickListener(host, activity, item, i));
        }
        host.dialog = dialog;
        dialog.show();
        return true;
    }
}
