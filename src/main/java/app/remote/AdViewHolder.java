package app.remote;

import android.view.View;

import E0.f0_2;

/**
 * Holder for view type 1 rows. DeviceAdapter creates it but never binds any views in it.
 */
public final class AdViewHolder extends f0_2 {
    public AdViewHolder(View view) {
        super(view);
    }
}
