/*
 * Hands a tapped PRC entry to a ControlClickListener with kind 0, so opening a category follows
 * the same path as a direct click.
 */
package prc;

import app.remote.ControlClickListener;
import app.remote.DeviceSelectListener;
import app.remote.DeviceType;

import com.mivoza.josemauricio.controleremotoskyhdtv.ControleInterfaceCloud;

/**
 * A tapped PRC entry opens its category.
 */
public final class PrcSelectListener implements DeviceSelectListener {
    public final ControleInterfaceCloud activity;
    public final int kind;

    public PrcSelectListener(ControleInterfaceCloud activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCommand(DeviceType item) {
        // No view exists for this tap, so null stands in for the clicked view.
        new ControlClickListener(activity, item, 0).onClick(null);
    }
}
