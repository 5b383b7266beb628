/*
 * Adds only constructors and one forwarding method to BibleDatabaseHelper, so both names run the
 * same table and pending-upload code.
 */
package app.bible.ui;

import android.content.Context;

/**
 * The same helper as BibleDatabaseHelper under the name the notes and repository code use.
 */
public final class BibleDatabase extends BibleDatabaseHelper {

    public BibleDatabase(Context context, String name) {
        super(context, name);
    }

    public BibleDatabase(Context context) {
        super(context);
    }

    /**
     * The arguments go straight to addPendingAdd in the same order.
     */
    public final void savePendingUpload(String insertedTime, String type) {
        addPendingAdd(insertedTime, type);
    }
}
