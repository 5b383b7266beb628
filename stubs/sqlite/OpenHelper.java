// Stands in for androidx.sqlite.db.SupportSQLiteOpenHelper (shrunk as sqlite.OpenHelper); only the type is used.
package sqlite;

public interface OpenHelper {
}
