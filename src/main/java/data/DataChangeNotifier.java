package data;

import android.content.Context;

import store.DeviceStore;

/**
 * Tells the device list that the stored remotes changed: DeviceStore reads sistema_atual again.
 */
public final class DataChangeNotifier {

    public static void notifyChanged(Context context) {
        DeviceStore.initialize(context);
    }
}
