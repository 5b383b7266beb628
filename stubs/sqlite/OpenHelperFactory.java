// Stands in for androidx.sqlite.db.SupportSQLiteOpenHelper.Factory (shrunk as sqlite.OpenHelperFactory).
package sqlite;

import config.Configuration;

public interface OpenHelperFactory {
    /** create(Configuration). */
    OpenHelper createConfiguration(Configuration configuration);
}
