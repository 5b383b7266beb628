/*
 * Runs a two-step sync with Firebase Realtime Database for the signed-in user, using UserProfile
 * both as the context and for its action button, progress bar and last-sync label. A non-zero run
 * first copies every local inserted_time into the pending-additions table on the worker thread,
 * and its completion starts the import run. The import run hands each per-user node to a
 * single-value listener that does the merge, saves the sync time and reports it on the UI thread.
 * AsyncTask calls onPreExecute, doInBackground and onPostExecute in that order, which keeps the
 * views in step with the work.
 */
package app.bible.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import app.bible.BibleRepository;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.dalvitra.amharicbible.UserProfile;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Background sync for highlights, notes and bookmarks. Mode 0 attaches import listeners and
 * records the sync time. Any other mode queues local rows as pending additions, then starts a
 * mode-0 task from onPostExecute.
 */
public final class CloudSyncTask extends AsyncTask {

    /**
     * Read in all three callbacks; every value other than 0 behaves as the same queue-then-import
     * mode.
     */
    public final int mode;

    /**
     * Supplies the Context for the helpers and preferences, and the views updated before and after
     * the work.
     */
    public final UserProfile profile;

    public CloudSyncTask(UserProfile profile, int mode) {
        this.mode = mode;
        this.profile = profile;
    }

    /**
     * Runs on AsyncTask's worker thread. The varargs are never read, so the result depends only on
     * mode and on the local and remote data.
     */
    public final Object doInBackground(Object[] varargs) {
        switch (this.mode) {
            case 0: {
                BibleDatabaseHelper dbHelper = new BibleDatabaseHelper(this.profile);
                // Each reference is a top-level node. The per-user child used below needs a
                // signed-in user, because getCurrentUser() returns null when nobody is signed in.
                DatabaseReference highlightsRef = FirebaseDatabase.getInstance().getReference("Highlights");
                DatabaseReference bookMarksRef = FirebaseDatabase.getInstance().getReference("BookMarks");
                DatabaseReference notesRef = FirebaseDatabase.getInstance().getReference("Notes");
                // The signed-in user's id, read from FirebaseAuth, keys all three listeners
                // attached below.
                final String userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
                // BibleRepository is built with the application context and flag 1. Both helpers
                // are handed to the listeners, and Firebase calls those listeners later, after
                // this method may have returned.
                final BibleRepository dbHelper2 = new BibleRepository(this.profile.getApplicationContext(), 1);
                // Highlights and notes both use DataImportTask, with the two helpers passed in
                // opposite order. Bookmarks use SyncTask mode 3.
                highlightsRef.child(userId)
                        .addListenerForSingleValueEvent(new DataImportTask(userId, dbHelper2, dbHelper));
                notesRef.child(userId)
                        .addListenerForSingleValueEvent(new DataImportTask(userId, dbHelper, dbHelper2));
                bookMarksRef.child(userId)
                        .addListenerForSingleValueEvent(new SyncTask(dbHelper2, dbHelper, 3));
                // The time is taken right after the listeners are attached and stored as epoch
                // milliseconds under "last" in the "lastSync" preferences.
                String timeStamp = String.valueOf(System.currentTimeMillis());
                // The label uses the same millisecond string that is saved below, so the shown
                // time and the stored time agree.
                String syncResponse = "Last Sync : " + BibleRepository.formatDateWithTime(timeStamp);
                SharedPreferences sharedPref = this.profile.getApplicationContext().getSharedPreferences("lastSync", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putString("last", timeStamp);
                editor.apply();
                // Both static flags on BibleRepository are cleared after every import run, so code
                // that checks them afterwards sees false.
                BibleRepository.cached = false;
                BibleRepository.enabled = false;
                // Keeps the background thread busy for 5000 ms, so the progress bar stays up at
                // least that long. An interrupt only ends the wait early.
                try {
                    Thread.sleep(5000L);
                } catch (InterruptedException ignored) {
                }
                // onPostExecute shows this string in lastSyncView.
                return syncResponse;
            }
            default: {
                // Queues every local highlight, note and bookmark by inserted_time, one table at a
                // time, through the same helper.
                BibleDatabaseHelper dbHelperAdd = new BibleDatabaseHelper(this.profile);
                SQLiteDatabase dbHlAdd = dbHelperAdd.getWritableDatabase();
                Cursor cursorHlAdd = null;
                Cursor cursor2Add = null;
                Cursor cursor3Add = null;
                String queryHlAdd = "SELECT inserted_time FROM highlights;";
                try {
                    cursorHlAdd = dbHlAdd.rawQuery(queryHlAdd, null);
                } catch (Exception ignored) {
                }
                // Keyed by inserted_time across all three tables. A time found in more than one
                // table keeps the kind of the table read last: bookmark over note over highlight.
                HashMap hlAdd = new HashMap();
                // Rows are walked from last to first. An empty table skips the loop.
                if (cursorHlAdd.moveToLast()) {
                    do {
                        // The column index is looked up again on every row, though it is the same
                        // for every row of one query.
                        int index = cursorHlAdd.getColumnIndexOrThrow("inserted_time");
                        String id = cursorHlAdd.getString(index);
                        hlAdd.put(id, "highlight");
                    } while (cursorHlAdd.moveToPrevious());
                }
                cursorHlAdd.close();
                // The helper is closed after each table, and getWritableDatabase reopens it for
                // the next query.
                dbHelperAdd.close();

                // Reopens the database closed just above; the same pattern repeats for the
                // bookmark table.
                dbHlAdd = dbHelperAdd.getWritableDatabase();
                queryHlAdd = "SELECT inserted_time FROM notes;";
                try {
                    cursor2Add = dbHlAdd.rawQuery(queryHlAdd, null);
                } catch (Exception ignored) {
                }
                if (cursor2Add.moveToLast()) {
                    do {
                        int index = cursor2Add.getColumnIndexOrThrow("inserted_time");
                        String id = cursor2Add.getString(index);
                        hlAdd.put(id, "note");
                    } while (cursor2Add.moveToPrevious());
                }

                cursor2Add.close();
                dbHelperAdd.close();


                dbHlAdd = dbHelperAdd.getWritableDatabase();
                queryHlAdd = "SELECT inserted_time FROM bookmark;";
                try {
                    cursor3Add = dbHlAdd.rawQuery(queryHlAdd, null);
                } catch (Exception ignored) {
                }
                if (cursor3Add.moveToLast()) {
                    do {
                        int index = cursor3Add.getColumnIndexOrThrow("inserted_time");
                        String id = cursor3Add.getString(index);
                        hlAdd.put(id, "bookmark");
                    } while (cursor3Add.moveToPrevious());
                }
                cursor3Add.close();
                dbHelperAdd.close();


                // Record each collected entry as a pending addition
                Set<Map.Entry<String, String>> entrySetAdd = hlAdd.entrySet();
                // Each entry becomes a pending addition with inserted_time as key and the kind as
                // value. A failed insert is skipped and the loop continues.
                for (Map.Entry<String, String> entry : entrySetAdd) {
                    try {
                        // For example, a highlight and a bookmark both stamped "1000" yield a
                        // single call, addPendingAdd("1000", "bookmark").
                        dbHelperAdd.addPendingAdd(entry.getKey().toString(), entry.getValue().toString());
                    } catch (Exception ignored) {
                    }
                }

                // This value is not read. onPostExecute starts a mode-0 task for every non-zero
                // mode.
                return "sync";
            }
        }
    }

    /**
     * Runs on the UI thread and receives doInBackground's return value.
     */
    public final void onPostExecute(Object response) {
        switch (this.mode) {
            case 0: {
                // Mode 0's doInBackground always returns the "Last Sync : ..." string, so this
                // cast holds.
                String responseSync = (String) response;
                // Restores the two views that onPreExecute changed, then shows the saved time.
                this.profile.actionButton.setVisibility(View.VISIBLE);
                this.profile.progressBar.setVisibility(View.GONE);
                this.profile.lastSyncView.setText(responseSync);
                Toast.makeText(this.profile, "Sync Successful", Toast.LENGTH_SHORT).show();
                break;
            }
            // doInBackground never reads its varargs, so the single empty string passed below has
            // no effect.
            default: {
                // Chaining here means queuing pending additions always finishes before the mode-0
                // pull begins.
                String[] params = {""};
                (new CloudSyncTask(this.profile, 0)).execute(params);
            }
        }
    }

    /**
     * Both modes hide the action button and show the progress bar. Only the mode-0 onPostExecute
     * restores them.
     */
    public final void onPreExecute() {
        switch (this.mode) {
            case 0: {
                this.profile.actionButton.setVisibility(View.GONE);
                this.profile.progressBar.setVisibility(View.VISIBLE);
                // The superclass call comes after the view changes; both branches do the same
                // three steps.
                super.onPreExecute();
                break;
            }
            default: {
                this.profile.actionButton.setVisibility(View.GONE);
                this.profile.progressBar.setVisibility(View.VISIBLE);
                super.onPreExecute();
            }
        }
    }
}
