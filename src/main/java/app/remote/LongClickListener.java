/*
 * Long-press listener for two keys: index 0 sends lastCommand subject to the time limit, and any
 * other index sends defaultCommand forced.
 */
package app.remote;

import android.view.View;

public final class LongClickListener implements View.OnLongClickListener
{
    public final int index;
    public final RemoteController owner;

    public LongClickListener(RemoteController remoteController, int i) {
        this.index = i;
        this.owner = remoteController;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch (this.index) {
            case 0:
                owner.sendCommand(owner.getConfig().lastCommand, false);
                // Returning true marks the long press as consumed, so the view does not also run
                // its normal click handling.
                return true;
            default:
                this.owner.sendCommand(this.owner.getConfig().defaultCommand, true);
                return true;
        }
    }
}
