// Stand-in for androidx.core.view.inputmethod.InputContentInfoCompat (served, final) under a misleading
// name: payload is its private mImpl (an inputcontent.InputContent), which the caller reads directly.
package input;

public class NotesRefreshRunnable {
    public Object payload;
}
