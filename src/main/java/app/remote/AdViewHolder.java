/*
 * Wraps an ad row view so the list adapter can hold it.
 */
package app.remote;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AdViewHolder extends RecyclerView.ViewHolder {
    public AdViewHolder(View view) {
        super(view);
    }
}
