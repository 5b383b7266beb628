// Stand-in for androidx.room.EntityInsertionAdapter variants of WorkManager's DAOs.
package model;

import androidx.work.impl.WorkDatabase_Impl;

public class InsertAdapter {
    public InsertAdapter(WorkDatabase_Impl database, int kind) {}

    /**
     * Does nothing here; Room's adapter writes the row.
     */
    public void insert(Record record) {}
}
