package adapters;

import android.view.View;

import app.remote.CommandEntry;
import app.remote.RemoteController;

import java.util.ArrayList;

/**
 * A tapped row of the command list (kind 25) sends that command, forced when force is true.
 */
public final class ListAction implements View.OnClickListener {
    public final RemoteController owner;
    public final ArrayList items;
    public final int kind;
    public final boolean force;

    public ListAction(RemoteController owner, ArrayList items, int kind, boolean force) {
        this.owner = owner;
        this.items = items;
        this.kind = kind;
        this.force = force;
    }

    @Override
    public void onClick(View view) {
        owner.sendCommand(((CommandEntry) items.get((Integer) view.getTag())).url, force);
    }
}
