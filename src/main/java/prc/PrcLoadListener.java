package prc;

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
 * Fills the PRC list from /users/PRC/: one entry per category, its group the type code of that
 * name. Then the adapter shows them and the loading dialog closes.
 */
public final class PrcLoadListener implements ValueListener {
    public final ControleInterfaceCloud activity;
    public final ArrayList list;
    public final LoadingDialog loadingDialog;
    public final DeviceAdapter adapter;

    public PrcLoadListener(ControleInterfaceCloud activity, ArrayList list, LoadingDialog loadingDialog, DeviceAdapter adapter) {
        this.activity = activity;
        this.list = list;
        this.loadingDialog = loadingDialog;
        this.adapter = adapter;
    }

    @Override
    public void onDataChange(JSONObject data) {
        Iterator<String> keys = data.keys();
        while (keys.hasNext()) {
            DeviceType type = new DeviceType();
            type.title = keys.next();
            for (int group = 1; group <= 24; group++) {
                if (DeviceType.getTypeName(group).equals(type.title)) type.group = group;
            }
            list.add(new CommandHolder(type));
        }
        adapter.notifyDataSetChanged();
        LoadingDialog.dismiss();
    }
}
