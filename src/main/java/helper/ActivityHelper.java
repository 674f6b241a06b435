package helper;

import android.app.Activity;

import cloud.CloudHelper;
import database.DataReference;

/**
 * The cloud side of a screen: the database root, and the download of one device's remote.
 */
public final class ActivityHelper {
    public final Activity activity;

    public ActivityHelper(Activity activity) {
        this.activity = activity;
    }

    public static DataReference getDatabase() {
        return new DataReference("");
    }

    /**
     * Downloads the remote key/code and stores it under code; the outcome goes to
     * CloudHelper.resultCallback.
     */
    public void request(String key, String code) {
        CloudHelper.download(activity, key + "/" + code, code);
    }
}
