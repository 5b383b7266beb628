// Stands in for androidx.recyclerview.widget.DiffUtil under a shrunk name (tasks.TaskRunner).
package tasks;

import androidx.recyclerview.widget.DiffUtil;

public final class TaskRunner {

    /** DiffUtil.calculateDiff(callback). */
    public static TaskHandle calculate(DiffUtil.Callback callback) { return new TaskHandle(DiffUtil.calculateDiff(callback)); }
}
