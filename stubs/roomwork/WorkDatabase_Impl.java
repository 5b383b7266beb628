// Stand-in for androidx.work.impl.WorkDatabase_Impl (served, final) under its R8 member names: hands each call on to the served database.
package roomwork;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

public class WorkDatabase_Impl {
    public final androidx.work.impl.WorkDatabase_Impl database = new androidx.work.impl.WorkDatabase_Impl();

    public void b() { database.assertNotSuspendingTransaction(); }
    public void c() { database.beginTransaction(); }
    public void f() { database.endTransaction(); }
    public Cursor g(RoomSQLiteQuery query) { return database.query(query); }
    public void h() { database.setTransactionSuccessful(); }
}
