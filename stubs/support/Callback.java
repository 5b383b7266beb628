// Stands in for androidx.sqlite.db.SupportSQLiteOpenHelper.Callback (shrunk as support.Callback); only the type is used.
package support;

public class Callback {
}
