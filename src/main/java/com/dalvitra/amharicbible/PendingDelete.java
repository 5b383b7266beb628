/*
 * Removes from Firebase Realtime Database the items queued in the pendingdelete table. It applies
 * the same network and session checks as PendingAdd and copies the table into a map from
 * inserted_time to type. For each entry it sets the user's child at that time to null in the
 * matching ContextHolder reference. A SyncSuccessListener is attached to success only, so a failed
 * removal triggers nothing here. Unlike PendingAdd, it starts no other service.
 */
package com.dalvitra.amharicbible;

import provider.ContextHolder;

import app.bible.ui.BibleDatabaseHelper;
import app.bible.ui.SyncSuccessListener;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;

import java.util.HashMap;
import java.util.Map;

public class PendingDelete extends IntentService {


    public PendingDelete() {
        // IntentService names its worker thread with this.
        super("PendingDelete");
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        try {
            final ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

            final NetworkInfo netInfo = cm.getActiveNetworkInfo();
            // Being offline, having no session, or having an e-mail that is not verified
            // without the Google-login flag ends the pass with nothing sent.
            if (netInfo != null && netInfo.isConnectedOrConnecting()) {

                FirebaseApp.initializeApp(this);
                FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();

                FirebaseUser firebaseSession = firebaseAuth.getCurrentUser();

                boolean isLoggedInWithGoogle = this.getSharedPreferences("loggedInWithGoogle", 0).getBoolean("default", false);

                if (firebaseSession != null) {
                    if (!isLoggedInWithGoogle) {
                        if (!firebaseSession.isEmailVerified())
                            return;
                    }
                } else return;


                BibleDatabaseHelper bibleDatabaseHelper = new BibleDatabaseHelper(this);
                SQLiteDatabase db = bibleDatabaseHelper.getWritableDatabase();

                Cursor cursor = null;
                try {
                    cursor = db.rawQuery("SELECT * FROM pendingdelete ORDER BY type;", null);
                } catch (Exception e) {
                    // Do nothing
                }

                // Same collapsing rule as for adds: rows with one inserted_time become one entry,
                // the row earliest in type order wins, and iteration order is unspecified.
                Map<String, String> deleteMap = new HashMap<>();

                // Add values from the cursor
                if (cursor.moveToLast()) {
                    do {
                        deleteMap.put(cursor.getString(cursor.getColumnIndexOrThrow("inserted_time")), cursor.getString(cursor.getColumnIndexOrThrow("type")));
                    } while (cursor.moveToPrevious());
                }
                cursor.close();
                bibleDatabaseHelper.close();

                ContextHolder contextHolder = new ContextHolder(this);

                for (Map.Entry<String, String> entry : deleteMap.entrySet()) {

                    if (entry.getValue().equals("bookmark")) {
                        // No local lookup is made: the queued time string itself is the remote
                        // key, so the removal works even after the local row is gone.
                        String temp = entry.getKey().toString();
                        String path = contextHolder.userId;
                        DatabaseReference databaseReference = contextHolder.bookmarksRef;
                        // Setting null deletes the node and its children. The third
                        // SyncSuccessListener argument is 0 for bookmarks, 2 for notes and 1 for
                        // highlights, a different mapping from PendingAdd's dispatcher codes.
                        databaseReference.child(path).child(temp).setValue(null).addOnSuccessListener(new SyncSuccessListener(contextHolder, temp, 0));
                    }
                    if (entry.getValue().equals("note")) {
                        String temp = entry.getKey().toString();
                        String path = contextHolder.userId;
                        DatabaseReference databaseReference = contextHolder.notesRef;
                        databaseReference.child(path).child(temp).setValue(null).addOnSuccessListener(new SyncSuccessListener(contextHolder, temp, 2));
                    }
                    if (entry.getValue().equals("highlight")) {
                        String temp = entry.getKey().toString();
                        String path = contextHolder.userId;
                        DatabaseReference databaseReference = contextHolder.highlightsRef;
                        databaseReference.child(path).child(temp).setValue(null).addOnSuccessListener(new SyncSuccessListener(contextHolder, temp, 1));
                    }
                    try {
                        // A two-second pause per entry. The deletes complete asynchronously, so
                        // the pause spaces out the requests without waiting for them.
                        Thread.sleep(2000);
                    } catch (Exception e) {
                        //Do nothing
                    }
                }
            }
        } catch (Exception e) {
            // Any exception ends the pass here with only a stack trace; this class does not retry.
            e.printStackTrace();
        }
    }
}
