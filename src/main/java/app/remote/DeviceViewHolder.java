package app.remote;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import E0.f0_2;

/**
 * icon and label stay null until DeviceAdapter assigns them after inflation.
 */
public final class DeviceViewHolder extends f0_2 {
    public ImageView icon;
    public TextView label;

    public DeviceViewHolder(View view) {
        super(view);
    }
}
