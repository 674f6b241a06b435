/*
 * ArrayAdapter that renders DeviceType entries into list_row views. Each recycled row reuses a
 * RowHolder stored as the view's tag, so the icon and title lookups happen only when a row is
 * first inflated. Every row shows the item's title in green and an icon chosen from its group
 * through DeviceType.getIconRes.
 */
package app.remote;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivoza.josemauricio.controleremotoskyhdtv.R;

import java.util.ArrayList;

public final class ItemAdapter extends ArrayAdapter {

    public final LayoutInflater inflater;
    public final int layoutId;
    /**
     * The same list given to the superclass. getView indexes it directly, and every element must
     * be a DeviceType or the cast fails.
     */
    public final ArrayList items;

    public ItemAdapter(Activity activity, ArrayList arrayList) {
        super(activity, R.layout.list_row, arrayList);
        this.inflater = LayoutInflater.from(activity);
        this.layoutId = R.layout.list_row;
        this.items = arrayList;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        RowHolder holder;
        if (view == null) {
            // attachToRoot is false because the list adds the row itself; AdapterView rejects
            // addView.
            view = this.inflater.inflate(this.layoutId, viewGroup, false);
            holder = new RowHolder();
            holder.iconView = (ImageView) view.findViewById(R.id.row_icon);
            holder.titleView = (TextView) view.findViewById(R.id.row_title);
            view.setTag(holder);
        } else {
            holder = (RowHolder) view.getTag();
        }
        DeviceType item = (DeviceType) this.items.get(position);
        holder.titleView.setText(item.title);
        holder.titleView.setTextColor(Color.GREEN);
        holder.iconView.setImageResource(DeviceType.getIconRes(item.group));
        return view;
    }
}
