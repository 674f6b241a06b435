package app.remote;

import android.app.Activity;
import android.content.Context;

import billing.PlayBilling;

/**
 * Process-wide premium state: premium is what Play billing reports as bought.
 */
public final class StateLoader {
    public static StateLoader instance;
    public TermsCallback callback;
    public Object listener;

    public static StateLoader get(Context context) {
        if (instance == null) instance = new StateLoader();
        return instance;
    }

    public boolean isPremium() {
        return PlayBilling.isPurchased("premium");
    }

    /**
     * Opens the premium purchase; a completed purchase shows in isPremium.
     */
    public void show(Activity activity) {
        PlayBilling.purchase(activity, "premium");
    }
}
