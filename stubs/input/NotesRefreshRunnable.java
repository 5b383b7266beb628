// Stand-in for androidx.core InputContentInfoCompat wrapper (core >= 1.7).
package input;

public class NotesRefreshRunnable {
    public Object payload;
}
