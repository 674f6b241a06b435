// Stand-in for Facebook Audience Network's entry point. Initialisation always completes.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * initialize() marks the network initialised and calls the listener, if any, later, on the main
 * looper.
 */
public final class AudienceNetworkAds {
    private static boolean initialized;

    public static synchronized boolean isInitialized(Context context) {
        return initialized;
    }

    public static InitSettings buildInitSettings(Context context) {
        return new InitSettings();
    }

    /**
     * Hears that initialisation completed.
     */
    public interface InitListener {
        void onInitialized();
    }

    public static final class InitSettings {
        public InitListener listener;

        public InitSettings withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        public void initialize() {
            synchronized (AudienceNetworkAds.class) {
                initialized = true;
            }
            if (listener != null) new Handler(Looper.getMainLooper()).post(listener::onInitialized);
        }
    }
}
