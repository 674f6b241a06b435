/*
 * Caches a list row's title and icon views, filled once by ItemAdapter.
 */
package app.remote;

import android.widget.ImageView;
import android.widget.TextView;

public final class RowHolder {

    public TextView titleView;
    public ImageView iconView;
}
