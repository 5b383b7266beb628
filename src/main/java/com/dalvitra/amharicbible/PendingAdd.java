/*
 * Uploads locally queued bookmarks, notes and highlights to the signed-in user's Firebase Realtime
 * Database nodes, then chains to PendingDelete. With a network and a qualifying session, it copies
 * the pendingadd table into a map from inserted_time to type. It loads each item through
 * BibleDatabaseHelper and writes it under the user id in the matching ContextHolder reference,
 * attaching a TaskDispatcher to the write's completion. After the loop, or after any exception,
 * PendingDelete is started unless already running. The offline and not-signed-in returns skip that
 * start.
 */
package com.dalvitra.amharicbible;

import app.data.TaskDispatcher;

import provider.ContextHolder;

import app.bible.ui.BibleDatabaseHelper;

import android.app.ActivityManager;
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
import com.dalvitra.amharicbible.data.BookMarksPojo;
import com.dalvitra.amharicbible.data.HighLightsPojo;
import com.dalvitra.amharicbible.data.NotesPojo;

import java.util.HashMap;
import java.util.Map;

public class PendingAdd extends IntentService {


    public PendingAdd() {
        super("PendingAdd");
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        try {
            final ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

            final NetworkInfo netInfo = cm.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when there is no default network, which counts as
            // offline.
            if (netInfo != null && netInfo.isConnectedOrConnecting()) {

                // Initialising first lets FirebaseAuth.getInstance work even if no other component
                // has set up Firebase in this process.
                FirebaseApp.initializeApp(this);
                FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();

                FirebaseUser firebaseSession = firebaseAuth.getCurrentUser();

                // Reads false while the "loggedInWithGoogle" file has never been written.
                boolean isLoggedInWithGoogle = this.getSharedPreferences("loggedInWithGoogle", 0).getBoolean("default", false);

                // Sync needs a session. Without the Google-login preference flag, the session's
                // e-mail must also be verified.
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
                    cursor = db.rawQuery("SELECT * FROM pendingadd ORDER BY type;", null);
                } catch (Exception e) {
                    // Do nothing
                }

                // Keyed by inserted_time, so rows sharing a time collapse into one entry. The
                // cursor is read from last to first, so the row earliest in type order is put last
                // and wins: a "note" and a "bookmark" with the same time leave only the bookmark.
                // HashMap iteration then ignores the ORDER BY, so upload order is unspecified.
                Map<String, String> addMap = new HashMap<>();

                // Add values from the cursor
                if (cursor.moveToLast()) {
                    do {
                        addMap.put(cursor.getString(cursor.getColumnIndexOrThrow("inserted_time")), cursor.getString(cursor.getColumnIndexOrThrow("type")));
                    } while (cursor.moveToPrevious());
                }
                cursor.close();
                bibleDatabaseHelper.close();

                ContextHolder contextHolder = new ContextHolder(this);

                for (Map.Entry<String, String> entry : addMap.entrySet()) {

                    if (entry.getValue().equals("bookmark")) {
                        String time = entry.getKey().toString();
                        // A null result skips the entry, though the pause below still happens.
                        BookMarksPojo marksPojo = bibleDatabaseHelper.getBookmark(time);
                        if (marksPojo != null) {
                            String path = contextHolder.userId;
                            DatabaseReference databaseReference = contextHolder.bookmarksRef;
                            // The node key is the item's own inserted_time. The third
                            // TaskDispatcher argument differs per type: 27 for bookmarks, 29 for
                            // notes and 28 for highlights.
                            databaseReference.child(path).child(marksPojo.getInserted_time()).setValue(marksPojo).addOnCompleteListener(new TaskDispatcher(contextHolder, marksPojo, 27, false));
                        }
                    }
                    if (entry.getValue().equals("note")) {
                        String time = entry.getKey().toString();
                        NotesPojo notesPojo = bibleDatabaseHelper.getNote(time);
                        if (notesPojo != null) {
                            String path = contextHolder.userId;
                            DatabaseReference databaseReference = contextHolder.notesRef;
                            databaseReference.child(path).child(notesPojo.getInserted_time()).setValue(notesPojo).addOnCompleteListener(new TaskDispatcher(contextHolder, notesPojo, 29, false));
                        }
                    }
                    if (entry.getValue().equals("highlight")) {
                        String time = entry.getKey().toString();
                        HighLightsPojo highLightsPojo = bibleDatabaseHelper.getHighlight(time);
                        if (highLightsPojo != null) {
                            String path = contextHolder.userId;
                            DatabaseReference databaseReference = contextHolder.highlightsRef;
                            databaseReference.child(path).child(highLightsPojo.getInserted_time()).setValue(highLightsPojo).addOnCompleteListener(new TaskDispatcher(contextHolder, highLightsPojo, 28, false));
                        }
                    }
                    try {
                        // Each entry costs two seconds on the worker thread, so five queued items
                        // take about ten seconds before PendingDelete is started.
                        Thread.sleep(2000);
                    } catch (Exception e) {
                        //Do nothing
                    }
                }
            } else return;
        } catch (Exception e) {
            // Logged only; execution falls through to the PendingDelete start.
            e.printStackTrace();
        }
        // On API 26 and later getRunningServices reports only this app's own services, which is
        // all this check needs.
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        boolean isRunning = false;
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (PendingDelete.class.getName().equals(service.service.getClassName())) {
                isRunning = true;
                break;
            }
        }
        if (!isRunning) {
            // An IntentService that is already running would otherwise receive a second queued
            // intent and run another full pass.
            startService(new Intent(this, PendingDelete.class));
        }
    }
}
