package cloud;

import android.app.Activity;

import app.remote.ResultCallback;
import app.remote.SystemSaveListener;

import com.google.android.gms.tasks.Task;
import com.mivoza.josemauricio.controleremotoskyhdtv.R;

import dialogs.LoadingDialog;
import requests.FetchTask;
import storage.FileReference;

/**
 * The cloud's files: a device's test commands (fetch) and a remote's config (download, stored by
 * SystemSaveListener). A download's outcome goes to resultCallback.
 */
public final class CloudHelper {
    public static ResultCallback resultCallback;
    private static CloudHelper instance;

    public static CloudHelper getInstance() {
        if (instance == null) {
            instance = new CloudHelper();
        }
        return instance;
    }

    /**
     * The test commands of the device at path, from path.json.
     */
    public FetchTask fetch(String path) {
        return new FetchTask(new FileReference(path + ".json").getBytes());
    }

    public static void download(Activity activity, String path, String code) {
        LoadingDialog overlay = new LoadingDialog(activity);
        LoadingDialog.show(activity.getString(R.string.aguarde));
        Task<byte[]> task = new FileReference(path).getBytes();
        task.addOnSuccessListener(new SystemSaveListener(activity, code, overlay));
        // A file that cannot be had stores nothing and reports false.
        task.addOnFailureListener(e -> {
            LoadingDialog.dismiss();
            if (resultCallback != null) {
                resultCallback.onResult(false);
            }
        });
    }
}
