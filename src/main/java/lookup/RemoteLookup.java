package lookup;

import android.app.Activity;

import callback.ConfigCallback;

import com.google.android.gms.tasks.Task;

import java.nio.charset.StandardCharsets;

import storage.FileReference;
import store.DeviceStore;

/**
 * Fetches a remote's config from the cloud's file category/code and hands it to callback (null
 * when the file cannot be had or does not parse).
 */
public final class RemoteLookup {
    public static ConfigCallback callback;
    public final Activity activity;

    public RemoteLookup(Activity activity) {
        this.activity = activity;
    }

    public void lookup(String category, String code) {
        Task<byte[]> task = new FileReference(category + "/" + code).getBytes();
        task.addOnSuccessListener(bytes -> callback.onConfig(DeviceStore.loadConfig(activity, new String(bytes, StandardCharsets.UTF_8), Integer.parseInt(code))));
        task.addOnFailureListener(e -> callback.onConfig(null));
    }
}
