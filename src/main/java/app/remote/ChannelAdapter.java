/*
 * Turns a list of CommandEntry objects into RecyclerView rows built from the platform's one-line
 * text layout, and leaves click handling to whatever listener a caller assigns.
 */
package app.remote;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * One row per command, showing its label; a tap goes to clickListener with the row's position as
 * the view's tag.
 */
public final class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList items;
    /**
     * Null until a caller sets it, and each bind copies the current value onto its row, so a
     * change reaches only rows bound afterwards.
     */
    public View.OnClickListener clickListener;

    public ChannelAdapter(ArrayList items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(((CommandEntry) items.get(position)).label);
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
