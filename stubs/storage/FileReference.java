// Stand-in for Firebase Storage: serves the files under storage/ of the cloud data folder.
package storage;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import database.DataReference;

import java.io.File;
import java.nio.file.Files;

/**
 * One file by its path; a file that is not there answers a failure.
 */
public final class FileReference {
    public final String path;

    public FileReference(String path) {
        this.path = path;
    }

    /** Completes later, on the main looper, with the file's bytes. */
    public Task<byte[]> getBytes() {
        TaskCompletionSource<byte[]> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                source.setResult(Files.readAllBytes(new File(DataReference.folder(), "storage/" + path).toPath()));
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }
}
