/*
 * Binds a list of CommandHolder entries to device rows, each showing its DeviceType title in white
 * with an icon chosen from the type's group. Rows are inflated from the host activity. Each row
 * gets a click listener that shares the holder, this adapter's list and the selection listener, so
 * a tap can look up the row's current position and pass that entry's DeviceType on.
 */
package app.remote;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivoza.josemauricio.controleremotoskyhdtv.R;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows a list of CommandHolder items. getItemViewType always returns 0, so every row is a device
 * row.
 */
public final class DeviceAdapter extends RecyclerView.Adapter {
    public final PaddedActivity host;
    /**
     * Raw list whose elements must all be CommandHolder, since binding and clicks cast to it; the
     * constructor keeps the caller's list itself.
     */
    public final List items;
    public final DeviceSelectListener listener;

    public DeviceAdapter(PaddedActivity host, ArrayList items, DeviceSelectListener listener) {
        this.host = host;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Never returns 1, so the ad branch of onCreateViewHolder is not reached through this
        // adapter.
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        DeviceType item = ((CommandHolder)items.get(index)).item;
        // The cast holds because every holder comes from the device branch of onCreateViewHolder.
        DeviceViewHolder holder2 = (DeviceViewHolder) holder;
        holder2.label.setText(item.title);
        holder2.label.setTextColor(Color.WHITE);
        holder2.icon.setImageResource(DeviceType.getIconRes(item.group));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(host);

        if(viewType == 1) {
            View view = inflater.inflate(R.layout.ad_row, parent, false);

            AdViewHolder holder = new AdViewHolder(view);

            // The ad layout root must be a NativeAdView.
            NativeAdView adView = (NativeAdView)view;

            return holder;
        } else {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            View view = inflater.inflate(R.layout.device_row, parent, false);

            DeviceViewHolder holder = new DeviceViewHolder(view);

            // Both views are looked up once and cached in the holder, so binding does not search
            // the layout again.
            holder.icon = (ImageView) view.findViewById(R.id.device_icon);
            holder.label = (TextView) view.findViewById(R.id.device_label);

            // Kind 0 makes RowClickListener treat its arguments as the holder, the item list and
            // the DeviceSelectListener.
            view.setOnClickListener(new RowClickListener(holder, items, listener, 0));

            return holder;
        }
    }
}
