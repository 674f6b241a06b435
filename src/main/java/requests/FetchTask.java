package requests;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * A pending fetch of one cloud file; its listener hears the outcome.
 */
public final class FetchTask {
    public final Task<byte[]> task;

    public FetchTask(Task<byte[]> task) {
        this.task = task;
    }

    public void addListener(OnCompleteListener<byte[]> listener) {
        task.addOnCompleteListener(listener);
    }
}
