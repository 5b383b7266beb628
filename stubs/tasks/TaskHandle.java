// Stands in for androidx.recyclerview.widget.DiffUtil.DiffResult under a shrunk name (tasks.TaskHandle).
package tasks;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

public final class TaskHandle {
    public final DiffUtil.DiffResult result;

    public TaskHandle(DiffUtil.DiffResult result) { this.result = result; }

    /** DiffResult.dispatchUpdatesTo(callback). */
    public void then(ListUpdateCallback callback) { result.dispatchUpdatesTo(callback); }
}
