/*
 * Receives one JSONObject from a ValueListener source and turns each top-level key into a
 * DeviceType wrapped in a CommandHolder. It appends these to the list the DeviceAdapter displays.
 */
package category;

import app.remote.CommandHolder;
import app.remote.DeviceAdapter;
import app.remote.DeviceType;

import com.mivoza.josemauricio.controleremotoskyhdtv.ControleInterfaceCloud;

import database.ValueListener;
import dialogs.LoadingDialog;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Fills a category's list: one entry per device name, with the category's level as its group.
 * Then the adapter shows them and the loading dialog closes.
 */
public final class CategoryLoadListener implements ValueListener {
    public final ControleInterfaceCloud activity;
    public final ArrayList list;
    public final LoadingDialog loadingDialog;
    public final int level;
    public final DeviceAdapter adapter;

    public CategoryLoadListener(ControleInterfaceCloud activity, ArrayList list, LoadingDialog loadingDialog, int level, DeviceAdapter adapter) {
        this.activity = activity;
        this.list = list;
        this.loadingDialog = loadingDialog;
        this.level = level;
        this.adapter = adapter;
    }

    @Override
    public void onDataChange(JSONObject data) {
        // Only key names are read and the values under them are ignored; the order follows the
        // JSONObject's own key iteration.
        Iterator<String> keys = data.keys();
        while (keys.hasNext()) {
            DeviceType type = new DeviceType();
            type.title = keys.next();
            type.group = level;
            // Appends without clearing, so a repeated call adds the same names again.
            list.add(new CommandHolder(type));
        }
        adapter.notifyDataSetChanged();
        // A static call, so the loadingDialog field is never read here.
        LoadingDialog.dismiss();
    }
}
