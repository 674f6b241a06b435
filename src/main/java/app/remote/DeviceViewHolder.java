/*
 * Holds a device row's view together with its icon and label views.
 */
package app.remote;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DeviceViewHolder extends RecyclerView.ViewHolder {
    /**
     * Both fields stay null until onCreateViewHolder assigns them.
     */
    public ImageView icon;
    public TextView label;

    public DeviceViewHolder(View view) {
        super(view);
    }
}
