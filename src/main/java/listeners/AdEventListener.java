/*
 * Replaces SettingsActivity's banner with the static logo when a banner fails to load; only
 * failure is handled, so a loaded banner stays as the layout placed it.
 */
package listeners;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.mivoza.josemauricio.controleremotoskyhdtv.R;
import com.mivoza.josemauricio.controleremotoskyhdtv.SettingsActivity;

/**
 * Banner listener of SettingsActivity: with no banner the logo takes its place again.
 */
public final class AdEventListener extends AdListener {
    public final SettingsActivity activity;

    public AdEventListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // GONE rather than INVISIBLE frees the banner's space for the logo.
        activity.findViewById(R.id.adView).setVisibility(View.GONE);
        activity.findViewById(R.id.adLogoView).setVisibility(View.VISIBLE);
    }
}
