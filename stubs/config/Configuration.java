// Stands in for androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration (served, but its constructor is
// package-private), with the served class's field names.
package config;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;

public final class Configuration {
    public final Context context;
    public final String name;
    public final Callback callback;
    public final boolean useNoBackupDirectory;

    public Configuration(Context context, String name, Callback callback, boolean useNoBackupDirectory) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
    }
}
