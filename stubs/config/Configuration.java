// Stands in for androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration (shrunk as config.Configuration).
package config;

import android.content.Context;

import support.Callback;

public final class Configuration {
    public final Context context;
    public final String name;
    public final Callback callback;
    public final boolean noBackupDirectory;

    public Configuration(Context context, String name, Callback callback, boolean noBackupDirectory) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.noBackupDirectory = noBackupDirectory;
    }
}
