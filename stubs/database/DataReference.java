// Stand-in for Firebase Realtime Database: serves database.json of the cloud data folder.
package database;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;

/**
 * A path into the JSON tree. The folder is the system property clouddata.dir (default
 * stubs/clouddata). A path not in the tree, or not an object, answers an empty object.
 */
public final class DataReference {
    public final String path;

    public DataReference(String path) {
        this.path = path;
    }

    public static File folder() {
        return new File(System.getProperty("clouddata.dir", "stubs/clouddata"));
    }

    public DataReference child(String child) {
        return new DataReference(path + "/" + child);
    }

    /** Answers later, on the main looper. */
    public void addValueListener(ValueListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            JSONObject node;
            try {
                node = new JSONObject(new String(Files.readAllBytes(new File(folder(), "database.json").toPath()), "UTF-8"));
                for (String key : path.split("/")) {
                    if (!key.isEmpty() && node != null) node = node.optJSONObject(key);
                }
            } catch (Exception e) {
                node = null;
            }
            listener.onDataChange(node != null ? node : new JSONObject());
        });
    }
}
