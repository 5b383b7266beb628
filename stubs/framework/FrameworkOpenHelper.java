// Stands in for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper (shrunk as framework.FrameworkOpenHelper).
package framework;

import android.content.Context;

import sqlite.OpenHelper;
import support.Callback;

public final class FrameworkOpenHelper implements OpenHelper {
    public final Context context;
    public final String name;
    public final Callback callback;
    public final boolean noBackupDirectory;

    public FrameworkOpenHelper(Context context, String name, Callback callback, boolean noBackupDirectory) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.noBackupDirectory = noBackupDirectory;
    }
}
