/*
 * Routes a click by kind. Kind 0 casts the payload to DeviceType and has the controller load that
 * item's group and title as a category. Any other kind casts the payload to a String code and
 * opens a CommandDialog, which shows itself from its constructor.
 */
package app.remote;

import android.view.View;

import com.mivoza.josemauricio.controleremotoskyhdtv.ControleInterfaceCloud;

public final class ControlClickListener implements View.OnClickListener {
    public final int kind;
    public final ControleInterfaceCloud controller;
    public final Object payload;

    public ControlClickListener(ControleInterfaceCloud controller, Object payload, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                DeviceType item = (DeviceType) payload;
                controller.loadCategory(item.group, item.title);
                return;
            default:
                String code = (String) payload;
                new CommandDialog(controller, code);
        }
    }
}
