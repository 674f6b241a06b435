package common;

import app.remote.ControlClickListener;
import app.remote.DeviceSelectListener;
import app.remote.DeviceType;

import com.mivoza.josemauricio.controleremotoskyhdtv.ControleInterfaceCloud;

/**
 * A tapped device of a category opens the command popup for name/device, the cloud folder of
 * its test commands and remotes.
 */
public final class CategoryClickListener implements DeviceSelectListener {
    public final ControleInterfaceCloud activity;
    public final String path;
    public final String name;
    public final int kind;

    public CategoryClickListener(ControleInterfaceCloud activity, String path, String name, int kind) {
        this.activity = activity;
        this.path = path;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public void onCommand(DeviceType item) {
        new ControlClickListener(activity, name + "/" + item.title, 1).onClick(null);
    }
}
