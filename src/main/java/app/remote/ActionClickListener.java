/*
 * Click listener for the remote's extra function keys. Each instance holds one index, fixed when
 * RemoteController.getInstance builds it, and that index picks both a command field of the owner's
 * config and the force flag passed to sendCommand. The config is read through getConfig() on every
 * click, so a config that is replaced after the listeners were built is still the one used.
 */
package app.remote;

import android.view.View;

/**
 * Indices 0 to 4 force sending. Indices 5 to 8 send with false, so they are held back while
 * isTimeUsedUp() is true.
 */
public final class ActionClickListener implements View.OnClickListener
{
    public final int index;
    public final RemoteController owner;

    public ActionClickListener(RemoteController remoteController, int i) {
        this.index = i;
        this.owner = remoteController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                // A null command field is passed through as is; sendCommand then shows a message
                // instead of sending.
                this.owner.sendCommand(this.owner.getConfig().numberCommand, true);
                return;
            case 1:
                this.owner.sendCommand(this.owner.getConfig().homeCommand, true);
                return;
            case 2:
                this.owner.sendCommand(this.owner.getConfig().sourceCommand, true);
                return;
            case 3:
                this.owner.sendCommand(this.owner.getConfig().inputCommand, true);
                return;
            case 4:
                this.owner.sendCommand(this.owner.getConfig().aspectCommand, true);
                return;
            case 5:
                this.owner.sendCommand(this.owner.getConfig().subtitleCommand, false);
                return;
            case 6:
                this.owner.sendCommand(this.owner.getConfig().audioCommand, false);
                return;
            case 7:
                this.owner.sendCommand(this.owner.getConfig().teletextCommand, false);
                return;
            // Index 8 and any index outside 0 to 7 send recordCommand.
            default:
                this.owner.sendCommand(this.owner.getConfig().recordCommand, false);
                return;
        }
    }
}
