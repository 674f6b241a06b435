package listeners;

import com.facebook.ads.AudienceNetworkAds;

/**
 * Audience Network initialisation listener of Principal; the result needs no action.
 */
public final class InitListener implements AudienceNetworkAds.InitListener {
    @Override
    public void onInitialized() {
    }
}
