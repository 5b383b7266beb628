// Stand-in for androidx.room.RoomSQLiteQuery (served) under its used name and argument order.
package db;

import androidx.room.RoomSQLiteQuery;

public class SqlQuery {
    public final RoomSQLiteQuery query;

    private SqlQuery(RoomSQLiteQuery query) { this.query = query; }

    public static SqlQuery acquire(int argCount, String sql) { return new SqlQuery(RoomSQLiteQuery.acquire(sql, argCount)); }
    public void bindNull(int index) { query.bindNull(index); }
    public void bindString(int index, String value) { query.bindString(index, value); }
    public void release() { query.release(); }
}
