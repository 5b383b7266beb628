/*
 * Manages the SQLite side of a bible reader. It copies bundled bible database files out of raw
 * resources, answers verse queries and searches on an opened bible file, and keeps the user's
 * bookmarks, notes, highlights and history in the "info" database. What an instance can do depends
 * on its constructor, recorded in mode: the Splash constructor sets the shared static paths and
 * runs every copy, the Context constructor creates the user tables, and the named-file constructor
 * opens an existing file. The three delete methods and the two time-stamping inserts also mirror
 * changes to Firebase Realtime Database under the signed-in user's uid, keyed by inserted_time,
 * and record them in pendingadd or pendingdelete when offline. Most methods open the database
 * themselves and close it before returning; the two query methods hand back an open cursor
 * instead.
 */
package app.bible.ui;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Html;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.dalvitra.amharicbible.R;
import com.dalvitra.amharicbible.Splash;
import com.dalvitra.amharicbible.data.BookMarksPojo;
import com.dalvitra.amharicbible.data.HighLightsPojo;
import com.dalvitra.amharicbible.data.NotesPojo;

import app.inject.BookmarkSyncListener;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.DatabaseReference;
import sync.SyncCompleteListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BibleDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Absolute paths of the copied database files, shared by all instances through static fields.
     * Only the Splash constructor fills them in, and each copy method reads its own path here as
     * the file it checks and writes.
     */
    public static String kjvPath = "";
    public static String nivPath = "";
    public static String amhPath = "";
    public static String rsvPath = "";
    public static String nkjvPath = "";
    public static String ampPath = "";
    public static String namesPath = "";
    public static String tpBiblePath = "";
    /**
     * Chooses how onCreate and onUpgrade behave: 0 for the Splash-built helper, 1 for the "info"
     * helper, 2 for a helper opened on a named file. Only mode 1 creates or rebuilds tables; the
     * other two leave the opened file's schema as it is.
     */
    public final int mode;
    /**
     * Held as Object. The constructors that set it store a Context or a Splash, and methods that
     * use preferences, connectivity or resources cast it back. Those methods therefore need a
     * helper built by the Context or Splash constructor.
     */
    public Object context;

    /**
     * Opens the database file given by name at version 2. Mode 2 makes onCreate and onUpgrade run
     * no SQL, so the bible table read by queryChapter, searchBible and the set methods must
     * already be in that file. context is not set here.
     */
    public BibleDatabaseHelper(Context context, String name) {
        super(context, name, null, 2);
        mode = 2;
    }

    /**
     * Opens the "info" database for user data: bookmarks, notes, history, highlights and the two
     * pending queues. Mode 1 makes onCreate build those six tables the first time the file is
     * opened, and makes onUpgrade rebuild them.
     */
    public BibleDatabaseHelper(Context context) {
        super(context, "info", null, 2);
        mode = 1;
        this.context = context;
    }

    // Copies the bundled bible databases into the app's database folder
    public BibleDatabaseHelper(Splash splash) {
        super(splash, "bible_sample", null, 2);
        mode = 0;
        this.context = splash;
        // getDatabasePath resolves each name inside the app's database folder, and the full path
        // is kept in the static fields for the copy methods.
        kjvPath = splash.getDatabasePath("bible_kjv").toString();
        nivPath = splash.getDatabasePath("bible_niv").toString();
        amhPath = splash.getDatabasePath("bible_amh").toString();
        rsvPath = splash.getDatabasePath("bible_rsv").toString();
        nkjvPath = splash.getDatabasePath("bible_nkjv").toString();
        ampPath = splash.getDatabasePath("bible_amp").toString();
        namesPath = splash.getDatabasePath("bible_names").toString();
        tpBiblePath = splash.getDatabasePath("tp_bible").toString();
        // Opening bible_sample runs onCreate in mode 0, which creates no tables. Opening it also
        // makes the app's database folder exist before the copies write files into it.
        getWritableDatabase();
        // The copies run in order inside one try. Each catches its own stream errors, but anything
        // escaping one, such as a failure opening its raw resource, skips the copies after it.
        // Every copy first checks for an existing file, so a later construction fills in only what
        // is missing.
        try {
            copyKjvDatabase();
            copyNivDatabase();
            copyAmharicDatabase();
            copyRsvDatabase();
            copyNkjvDatabase();
            copyAmplifiedDatabase();
            copyNamesDatabase();
            copyTpBibleDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final void createBibleTable(SQLiteDatabase db) {
    }

    private final void createNotesTable(SQLiteDatabase db) {

    }

    private final void upgradeBibleTable(SQLiteDatabase db,int oldVersion,int newVersion){

    }

    private final void upgradeNotesTable(SQLiteDatabase db,int oldVersion,int newVersion){

    }


    /**
     * Queues a deletion for later sync, keyed by the item's inserted_time and tagged with a type
     * such as "bookmark", "note" or "highlight". Conflict code 5 is CONFLICT_REPLACE, so queuing
     * the same time twice leaves one row carrying the latest type.
     */
    public final void addPendingDelete(String inserted_time, String type) {
        SQLiteDatabase db = getWritableDatabase();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("type", type);
            contentValues.put("inserted_time", inserted_time);
            db.insertWithOnConflict("pendingdelete", null, contentValues, 5);
            db.close();
        } catch (Exception ignored) {
            if (db == null) {
                return;
            }
            if (!db.isOpen()) {
                return;
            }
        } catch (Throwable th) {
            // A throwable that is not an Exception closes the database before it propagates.
            // Ordinary exceptions are swallowed, and the check after the catch closes the database
            // on the normal path.
            if (db != null && db.isOpen()) {
                db.close();
            }
            throw th;
        }
        if (db.isOpen()) {
            db.close();
        }
    }


    /**
     * Copies the raw amh resource to amhPath unless a file already exists there. Like the other
     * copy methods it casts context to Splash, so it works only on a helper built by the Splash
     * constructor.
     */
    public final void copyAmharicDatabase() {
        Splash splash_ = (Splash) context;
        final String db_path = amhPath;
        boolean db_exists = splash_.getDatabasePath(db_path).exists();
        if (db_exists)return;
        InputStream open = splash_.getResources().openRawResource(R.raw.amh);

        OutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(db_path);
            // Copies in 1024-byte chunks. read returns -1 at the end of the stream, and the <= 0
            // test stops the loop there.
            byte[] buffer = new byte[1024];
            while (true) {
                int read = open.read(buffer);
                if (read <= 0) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A copy cut short is removed, so the next launch copies again.
            new File(db_path).delete();
        }
        // Flushing and closing sit in their own try, so the input stream is still closed after a
        // failed copy. An IOException at this stage is only printed.
        try {
            if (fileOutputStream != null) {
                fileOutputStream.flush();
            }
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
            open.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Performs the same copy as copyAmharicDatabase for the amp resource into ampPath. Its
     * existence check looks up the name bible_amp rather than the stored path.
     */
    public final void copyAmplifiedDatabase() {
        Splash splash_ = (Splash) context;
        final String db_path = ampPath;
        boolean db_exists = splash_.getDatabasePath("bible_amp").exists();
        if (db_exists) return;
        InputStream open = splash_.getResources().openRawResource(R.raw.amp);
        OutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(db_path);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = open.read(buffer);
                if (read <= 0) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
            new File(db_path).delete();
        }
        try {
            if (fileOutputStream != null) {
                fileOutputStream.flush();
            }
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
            open.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Performs the same copy for the kjv resource into kjvPath, skipping when the file already
     * exists.
     */
    public final void copyKjvDatabase() {
        Splash splash_ = (Splash) context;
        final String db_path = kjvPath;

        boolean db_exists = splash_.getDatabasePath(db_path).exists();
        if (db_exists) return;
        InputStream open = splash_.getResources().openRawResource(R.raw.kjv);

        OutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(db_path);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = open.read(buffer);
                if (read <= 0) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
            new File(db_path).delete();
        }
        try {
            if (fileOutputStream != null) {
                fileOutputStream.flush();
            }
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
            open.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Performs the same copy for the niv resource into nivPath, skipping when the file already
     * exists.
     */
    public final void copyNivDatabase() {
        Splash splash_ = (Splash) context;
        final String db_path = nivPath;
        boolean db_exists = splash_.getDatabasePath(db_path).exists();
        if (db_exists) return;
        InputStream open = splash_.getResources().openRawResource(R.raw.niv);

        OutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(db_path);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = open.read(buffer);
                if (read <= 0) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
            new File(db_path).delete();
        }
        try {
            if (fileOutputStream != null) {
                fileOutputStream.flush();
            }
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
            open.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Performs the same copy for the nkjv resource into nkjvPath. Like copyAmplifiedDatabase, it
     * checks the name bible_nkjv rather than the stored path.
     */
    public final void copyNkjvDatabase() {
        Splash splash_ = (Splash) context;
        final String db_path = nkjvPath;
        boolean db_exists = splash_.getDatabasePath("bible_nkjv").exists();
        if (db_exists)return;
        InputStream open = splash_.getResources().openRawResource(R.raw.nkjv);

        OutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(db_path);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = open.read(buffer);
                if (read <= 0) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
            new File(db_path).delete();
        }
        try {
            if (fileOutputStream != null) {
                fileOutputStream.flush();
            }
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
            open.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Performs the same copy for the names resource into namesPath, skipping when the file already
     * exists.
     */
    public final void copyNamesDatabase() {
        Splash splash_ = (Splash) context;
        final String db_path = namesPath;
        boolean db_exists = splash_.getDatabasePath(db_path).exists();
        if (db_exists)return;
        InputStream open = splash_.getResources().openRawResource(R.raw.names);

        OutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(db_path);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = open.read(buffer);
                if (read <= 0) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
            new File(db_path).delete();
        }
        try {
            if (fileOutputStream != null) {
                fileOutputStream.flush();
            }
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
            open.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Performs the same copy for the rsv resource into rsvPath, skipping when the file already
     * exists.
     */
    public final void copyRsvDatabase() {

        Splash splash_ = (Splash) context;
        final String db_path = rsvPath;
        boolean db_exists = splash_.getDatabasePath(db_path).exists();
        if (db_exists) return;
        InputStream open = splash_.getResources().openRawResource(R.raw.rsv);

        OutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(db_path);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = open.read(buffer);
                if (read <= 0) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
            new File(db_path).delete();
        }
        try {
            if (fileOutputStream != null) {
                fileOutputStream.flush();
            }
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
            open.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Performs the same copy for the tpbible resource into tpBiblePath, skipping when the file
     * already exists.
     */
    public final void copyTpBibleDatabase() {
        Splash splash_ = (Splash) context;
        final String db_path = tpBiblePath;
        boolean db_exists = splash_.getDatabasePath(db_path).exists();
        if (db_exists)return;
        InputStream open = splash_.getResources().openRawResource(R.raw.tpbible);

        OutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(db_path);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = open.read(buffer);
                if (read <= 0) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
            new File(db_path).delete();
        }
        try {
            if (fileOutputStream != null) {
                fileOutputStream.flush();
            }
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
            open.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the bookmark whose verse_numbers key equals the argument. It first looks up that
     * row's inserted_time, the key used in Firebase and the queues. When the cloud rule allows, it
     * then mirrors the delete to the BookMarks node. The local row is deleted last, whatever the
     * cloud step did.
     */
    public final void deleteBookmark(String inserted_time_copy) {
        String inserted_time = "";
        Context mContext_ = (Context) context;
        // Mode 0 is MODE_PRIVATE. The boolean stored under "default" is the sign-in flag checked
        // by the cloud rule below.
        SharedPreferences sharedPreferences = mContext_.getSharedPreferences("loggedInWithGoogle", 0);

        boolean editor = sharedPreferences.getBoolean("default", false);
        boolean auth_use_phone = false;

        DatabaseReference bookmarksRef = FirebaseDatabase.getInstance().getReference("BookMarks");

        FirebaseUser authResult = FirebaseAuth.getInstance().getCurrentUser();
        String userId = authResult != null ? authResult.getUid() : null;
        // A true value means the cloud step is skipped. That always happens with no session. With
        // a session but no Google flag, it is skipped unless the e-mail is verified. So userId is
        // non-null whenever the cloud step runs.
        if (authResult == null) {
            auth_use_phone = true;
        } else if (!editor) {
            auth_use_phone = !authResult.isEmailVerified();
        }
        SQLiteDatabase db = getWritableDatabase();
        // verse_numbers is the primary key of bookmark, so at most one row matches. The loop walks
        // from the last row back to the first, leaving the first row's time in inserted_time. With
        // no match the variable keeps its initial value, and that value is what the cloud step
        // uses.
        String query = "SELECT inserted_time FROM bookmark WHERE verse_numbers = ?;";
        try {
            Cursor cursor = db.rawQuery(query, new String[]{inserted_time_copy});
            String time;
            if (cursor.moveToLast()) {
                do {
                    time = cursor.getString(cursor.getColumnIndexOrThrow("inserted_time"));
                    inserted_time = time;
                } while (cursor.moveToPrevious());
            }
            cursor.close();
            db.close();
        } catch (Exception unused_exception) {
        } finally {
            if (db != null) {
                if (db.isOpen()) {
                    db.close();
                }
            }
        }
        // The device counts as offline when there is no active network or it is neither connected
        // nor connecting. Offline, the delete is queued as type "bookmark". Either way, any queued
        // add for this time is dropped and BookMarks/uid/time is set to null in Firebase.
        if (!auth_use_phone) {
            // "connectivity" is the value of Context.CONNECTIVITY_SERVICE, so the cast to
            // ConnectivityManager matches what the platform returns.
            Object systemService = mContext_.getApplicationContext().getSystemService("connectivity");
            NetworkInfo isConnectedOrConnecting = ((ConnectivityManager) systemService).getActiveNetworkInfo();
            if (isConnectedOrConnecting == null || !isConnectedOrConnecting.isConnectedOrConnecting()) {
                try {
                    new BibleDatabaseHelper(mContext_).addPendingDelete(inserted_time, "bookmark");
                } catch (Exception unused_exception) {
                }
            }
            // New helpers built with the Context constructor are used, so the queue tables are
            // always those in the "info" database, whichever file this instance opened.
            new BibleDatabaseHelper(mContext_).deletePendingAdd(inserted_time);

            bookmarksRef.child(userId).child(inserted_time).setValue(null)
                    .addOnSuccessListener(new BookmarkSyncListener(14));
        }


        // The local delete matches the verse key passed in, not the looked-up time.
        SQLiteDatabase deleteBookmarkQuery = getWritableDatabase();
        try {
            deleteBookmarkQuery.delete("bookmark", "verse_numbers=?", new String[]{inserted_time_copy});
            deleteBookmarkQuery.close();
            return;
        } catch (Exception ignored) {
            if (deleteBookmarkQuery == null) return;
            else {
                if (!deleteBookmarkQuery.isOpen())
                    return;
            }
        } finally {
            if (deleteBookmarkQuery != null && deleteBookmarkQuery.isOpen())
                deleteBookmarkQuery.close();
        }
    }

    /**
     * Removes the note whose note_name equals the argument, in the same steps as deleteBookmark.
     * It looks up the note's inserted_time, applies the cloud rule and queue handling under the
     * Notes node, then deletes the local row.
     */
    public final void deleteNote(String inserted_time_copy) {
        String inserted_time = "";
        Context mContext_ = (Context) context;
        SharedPreferences sharedPreferences = mContext_.getSharedPreferences("loggedInWithGoogle", 0);

        boolean editor = sharedPreferences.getBoolean("default", false);
        boolean auth_use_phone = false;


        DatabaseReference notesRef = FirebaseDatabase.getInstance().getReference("Notes");

        FirebaseUser authResult = FirebaseAuth.getInstance().getCurrentUser();
        String userId = authResult != null ? authResult.getUid() : null;
        if (authResult == null) {
            auth_use_phone = true;
        } else if (!editor) {
            auth_use_phone = !authResult.isEmailVerified();
        }
        SQLiteDatabase database_ = getWritableDatabase();

        // note_name is the primary key of notes, so at most one row comes back. On no match only
        // the cursor is closed here, and the finally closes the database.
        String query = "SELECT inserted_time FROM notes WHERE note_name = ?;";
        try {
            Cursor cursor = database_.rawQuery(query, new String[]{inserted_time_copy});
            String time;
            if (cursor.moveToLast()) {
                do {
                    time = cursor.getString(cursor.getColumnIndexOrThrow("inserted_time"));
                    inserted_time = time;
                } while (cursor.moveToPrevious());
                cursor.close();
                database_.close();
            } else {
                cursor.close();
            }
        } catch (Exception ignored) {
        } finally {

            if (database_ != null) {
                if (database_.isOpen()) {
                    database_.close();
                }
            }
        }
        // Uses the same offline test and queue handling as deleteBookmark, queuing the delete as
        // type "note".
        if (!auth_use_phone) {
            Object systemService = mContext_.getApplicationContext().getSystemService("connectivity");
            NetworkInfo isConnectedOrConnecting = ((ConnectivityManager) systemService).getActiveNetworkInfo();
            if (isConnectedOrConnecting == null || !isConnectedOrConnecting.isConnectedOrConnecting()) {
                try {
                    new BibleDatabaseHelper(mContext_).addPendingDelete(inserted_time, "note");
                } catch (Exception unused_exception) {
                }
            }
            new BibleDatabaseHelper(mContext_).deletePendingAdd(inserted_time);

            notesRef.child(userId).child(inserted_time).setValue(null)
                    .addOnSuccessListener(new BookmarkSyncListener(18));
        }
        SQLiteDatabase database = getWritableDatabase();
        try {
            database.delete("notes", "note_name=?", new String[]{inserted_time_copy});
            database.close();
        } catch (Exception ignored) {

            if (database == null) {
                return;
            }
            if (!database.isOpen()) {
                return;
            }
        } finally {
            if (database != null) {
                if (database.isOpen()) {
                    database.close();
                }
            }
        }
    }

    /**
     * Removes the highlight keyed by book_and_chapter_and_verse, the "book#chapter#verse" string
     * built by insertHighlightWithTime. It follows the same lookup, cloud rule and queue handling
     * as deleteBookmark, writing under the Highlights node.
     */
    public final void deleteHighlight(String inserted_time_copy) {
        String inserted_time_ = "";
        Context context_thanks = (Context) context;
        boolean editor = context_thanks.getSharedPreferences("loggedInWithGoogle", 0).getBoolean("default", false);
        boolean auth_use_phone_ = false;


        DatabaseReference highlightsRef = FirebaseDatabase.getInstance().getReference("Highlights");

        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();


        String userId_ = currentUser != null ? currentUser.getUid() : null;
        // The cloud step is skipped when no user is signed in. Without the stored sign-in flag, it
        // runs only for a verified e-mail.
        if (currentUser == null) {
            auth_use_phone_ = true;
        } else if (!editor) {
            auth_use_phone_ = !currentUser.isEmailVerified();
        }
        SQLiteDatabase db = getWritableDatabase();
        String query = "SELECT inserted_time FROM highlights WHERE book_and_chapter_and_verse = ?;";
        try {
            Cursor cursor = db.rawQuery(query, new String[]{inserted_time_copy});
            if (cursor.moveToLast()) {
                do {
                    String time = cursor.getString(cursor.getColumnIndexOrThrow("inserted_time"));
                    inserted_time_ = time;
                } while (cursor.moveToPrevious());
            }
            cursor.close();
            db.close();
        } catch (Exception unused_exception) {

        } finally {
            if (db != null) {
                if (db.isOpen()) {
                    db.close();
                }
            }
        }
        if (!auth_use_phone_) {
            Object systemService = context_thanks.getApplicationContext().getSystemService("connectivity");
            NetworkInfo isConnectedOrConnecting =
                    ((ConnectivityManager) systemService).getActiveNetworkInfo();
            if (isConnectedOrConnecting == null || !isConnectedOrConnecting.isConnectedOrConnecting()) {
                try {
                    new BibleDatabaseHelper(context_thanks).addPendingDelete(inserted_time_, "highlight");
                } catch (Exception unused_exception) {
                }
            }
            new BibleDatabaseHelper(context_thanks).deletePendingAdd(inserted_time_);

            highlightsRef.child(userId_).child(inserted_time_).setValue(null)
                    .addOnSuccessListener(new BookmarkSyncListener(17));
        }
        // A failing delete prints its trace and returns, and the finally still closes the
        // database.
        SQLiteDatabase database = getWritableDatabase();
        try {
            try {
                database.delete("highlights", "book_and_chapter_and_verse=?", new String[]{inserted_time_copy});
            } catch (Exception oops) {
                oops.printStackTrace();
                return;
            }
        } finally {

            if (database == null) {
            } else {
                if (database.isOpen()) {
                    database.close();
                }
            }
        }
    }

    /**
     * Deletes the history row for one book_and_chapter key. History rows here have no cloud or
     * queue step.
     */
    public final void deleteHistory(String book_and_chapter) {
        SQLiteDatabase database  = getWritableDatabase();
        try {
            database.delete("history", "book_and_chapter=?", new String[]{book_and_chapter});
            database.close();
        } catch (Exception unused_xcp) {

            if (database == null) {
                return;
            }
            if (!database.isOpen()) {
                return;
            }
        } finally {

            if (database != null) {
                if (database.isOpen()) {
                    database.close();
                }
            }
        }
    }

    /**
     * Removes the queued add for one inserted_time. Each delete method calls it, so a removed item
     * is no longer listed for upload.
     */
    public final void deletePendingAdd(String inserted_time_) {
        SQLiteDatabase database  = getWritableDatabase();
        try {
            database.delete("pendingadd", "inserted_time=?", new String[]{inserted_time_});

            database.close();
        } catch (Exception unused_) {
            if (database == null) {
                return;
            }
            if (!database.isOpen()) {
                return;
            }
        } finally {

            if (database != null) {
                if (database.isOpen()) {
                    database.close();
                }
            }
        }
    }

    /**
     * Removes a queued deletion by its inserted_time and is the counterpart of addPendingDelete. A
     * missing row simply deletes nothing.
     */
    public final void deletePendingDelete(String inserted_time) {
        SQLiteDatabase db =  getWritableDatabase();
        try {
            db.delete("pendingdelete", "inserted_time=?", new String[]{inserted_time});

            db.close();
        } catch (Exception unused_xception) {
            if (db == null) return;
            else {
                if (!db.isOpen())
                    return;
            }
        } finally {
            if (db != null){
                if (db.isOpen()) {
                    db.close();
                }
            }
        }
    }
    /**
     * Runs once when the file is first created. Only mode 1 builds tables; modes 0 and 2 do no
     * work, so bundled files must carry their own tables.
     */
    @Override
    public final void onCreate(SQLiteDatabase db){
        switch (mode){
            case 0:break;
            case 1:
                // Creates six tables in this order; if one statement fails, the rest are skipped
                // and the trace is printed. Each table has a text primary key: verse_numbers for
                // bookmark, note_name for notes, book_and_chapter for history,
                // book_and_chapter_and_verse for highlights, and inserted_time for both queues.
                try {
                    db.execSQL("create table pendingadd (inserted_time  text  primary key" +
                            " ,type text)");
                    db.execSQL("create table pendingdelete (inserted_time " +
                            " text  primary key" +
                            " ,type text)");
                    db.execSQL("create table bookmark (verse_numbers  text  primary " +
                            "key" +
                            " ,verse text,book text,chapter text,verseNumber text,bookName text," +
                            "book_version text,inserted_time text)");
                    db.execSQL("create table notes (note_name text  primary key " +
                            ",note text,book text,chapter text,verseNumber text,bookName text,book" +
                            "_version text,isUserNote boolean,inserted_time text)");
                    db.execSQL("create table history (book_and_chapter text  primary " +
                            "key" +
                            " ,book text,chapter text,book_version text,chapter_count text,inserte" +
                            "d_time text,bookNumber text)");
                    db.execSQL("create table highlights " +
                            "(book_and_chapter_and_verse text  primary key" +
                            " ,book text,chapter text,verseNumber text,bookName text,book_version" +
                            " text,color text,verse_text text,inserted_time text,chapter_count " +
                            "text)");
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                } break;
        }
    }
    /**
     * Runs when an existing file's version is below 2. In mode 1 all six tables are dropped and
     * recreated empty, so stored bookmarks, notes, history, highlights and queued changes are
     * discarded. The other modes change nothing.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db,int oldVersion,int newVersion){
        switch (mode){
            case 0:
                break;
            case 1:
                db.execSQL("DROP TABLE IF EXISTS bookmark");
                db.execSQL("DROP TABLE IF EXISTS notes");
                db.execSQL("DROP TABLE IF EXISTS history");
                db.execSQL("DROP TABLE IF EXISTS highlights");
                db.execSQL("DROP TABLE IF EXISTS pendingdelete");
                db.execSQL("DROP TABLE IF EXISTS pendingadd");
                onCreate(db);
                break;
        }
    }
    /**
     * Queues an add for later upload, keyed by inserted_time with a type such as "note" or
     * "highlight". Conflict code 5 replaces any row with the same time.
     */
    public final void addPendingAdd(String inserted_time_, String type_) {

        SQLiteDatabase db = getWritableDatabase();

        try {
            ContentValues values = new ContentValues();
            values.put("type", type_);
            values.put("inserted_time", inserted_time_);
            db.insertWithOnConflict("pendingadd", null, values, 5);
            db.close();
        } catch (Exception xc) {

            if (db == null) {
                return;
            }
            if (!db.isOpen()) {
                return;
            }
        } finally {
            if (db != null) {

                if (db.isOpen()) {
                    db.close();
                }
            }
        }
    }

    /**
     * Stores a note with a caller-supplied inserted_time and does no cloud work. Conflict code 4
     * is CONFLICT_IGNORE, so when note_name already exists the old row stays and this call changes
     * nothing.
     */
    public final void insertNote(String noteName, String note, String book, String chapter, String verseNumber, String bookName
            , String bookVersion, String insertedTime, Boolean isUserNote) {
        SQLiteDatabase db = getWritableDatabase();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("note_name", noteName);
            contentValues.put("note", note);
            contentValues.put("book", book);
            contentValues.put("chapter", chapter);
            contentValues.put("verseNumber", verseNumber);
            contentValues.put("bookName", bookName);
            contentValues.put("book_version", bookVersion);
            // SQLite stores the Boolean as 1 or 0, and getNote turns that back into a boolean with
            // != 0.
            contentValues.put("isUserNote", isUserNote);
            contentValues.put("inserted_time", insertedTime);
            db.insertWithOnConflict("notes", null, contentValues, 4);
            db.close();
        } catch (Exception ignored) {

            if (db == null) {
                return;
            }
            if (!db.isOpen()) {
                return;
            }
        } finally {
            if (db != null) {
                if (db.isOpen()) {
                    db.close();
                }
            }
        }
    }

    /**
     * Creates or replaces a note stamped with the current time in milliseconds, then pushes it to
     * Firebase. Conflict code 5 replaces an existing note with the same note_name, and the
     * replacement gets the new time.
     */
    public final void insertNoteWithTime(String note_name, String note, String book, String chapter, String verseNumber, String bookName, String bookVersion, Boolean isUserNote) {
        SQLiteDatabase db = getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("note_name", note_name);
            values.put("note", note);
            values.put("book", book);
            values.put("chapter", chapter);
            values.put("verseNumber", verseNumber);
            values.put("bookName", bookName);
            values.put("book_version", bookVersion);
            values.put("isUserNote", isUserNote);

            // The millisecond count, as a decimal string, becomes the node key under Notes/uid and
            // the key in the pending-add queue.
            String inserted_time = String.valueOf(System.currentTimeMillis());

            values.put("inserted_time", inserted_time);


            db.insertWithOnConflict("notes", null, values, 5);
            // The database is closed before the cloud step, and the finally closes it again only
            // if it is still open.
            db.close();

            NotesPojo note_pojo = new NotesPojo(note_name, note, book, chapter, verseNumber, bookName, bookVersion, inserted_time, isUserNote);
            Context context_thanks = (Context) context;
            boolean editor = context_thanks.getSharedPreferences("loggedInWithGoogle",
                    0).getBoolean("default", false);
            DatabaseReference notes_ref = FirebaseDatabase.getInstance().getReference("Notes");
            // Skipped when no user is signed in, or, without the sign-in flag, when the e-mail is
            // unverified. So userId is non-null whenever the push runs.
            boolean skipCloudSync = false;
            String userId = null;
            FirebaseUser authResult = FirebaseAuth.getInstance().getCurrentUser();
            if (authResult != null) {
                userId = authResult.getUid();
            }
            if (authResult == null) {
                skipCloudSync = true;
            } else if (!editor) {
                skipCloudSync = !authResult.isEmailVerified();
            }
            if (!skipCloudSync) {
                Object systemService = context_thanks.getApplicationContext().getSystemService("connectivity");
                NetworkInfo isConnectedOrConnecting = ((ConnectivityManager) systemService).getActiveNetworkInfo();
                // Offline, the add is queued as type "note" in the "info" database; the Firebase
                // write is issued either way. An exception in this step lands in the outer catch
                // after the local row is already saved.
                if (isConnectedOrConnecting == null ||
                        !isConnectedOrConnecting.isConnectedOrConnecting()) {
                    try {
                        new BibleDatabaseHelper(context_thanks).addPendingAdd(note_pojo.getInserted_time(), "note");
                    } catch (Exception ignored) {
                    }
                }
                notes_ref.child(userId).child(note_pojo.getInserted_time()).setValue(note_pojo)
                        .addOnCompleteListener(new SyncCompleteListener(17));
            }
        } catch (Exception unused_ex) {

            if (db == null) {
                return;
            }
            if (!db.isOpen()) {
                return;
            }
        } finally {
            if (db != null) {

                if (db.isOpen()) {
                    db.close();
                }
            }
        }
    }

    /**
     * Stores a highlight with a caller-supplied key and time and does no cloud work. Conflict code
     * 4 leaves an existing row with the same key unchanged.
     */
    public final void insertHighlight(String book_and_chapter_and_verse_copy, String book_copy, String chapter_copy, String verseNumber_copy, String bookName_copy, String bookVersion_copy, String color_copy, String verseText_copy, String inserted_time, String chapterCount) {
        SQLiteDatabase db = getWritableDatabase();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("book_and_chapter_and_verse", book_and_chapter_and_verse_copy);
            contentValues.put("book", book_copy);
            contentValues.put("chapter", chapter_copy);
            contentValues.put("verseNumber", verseNumber_copy);
            contentValues.put("bookName", bookName_copy);
            contentValues.put("book_version", bookVersion_copy);
            contentValues.put("color", color_copy);
            contentValues.put("verse_text", verseText_copy);
            contentValues.put("inserted_time", inserted_time);
            contentValues.put("chapter_count", chapterCount);
            db.insertWithOnConflict("highlights", null, contentValues, 4);
            db.close();
        } catch (Exception exception) {

            if (db == null) {
                return;
            }
            if (!db.isOpen()) {
                return;
            }
        } finally {
            if (db != null) {
                if (db.isOpen()) {
                    db.close();
                }
            }
        }
    }

    /**
     * Creates or replaces the highlight on one verse. It builds the key from book, chapter and
     * verse, stamps the current time, and pushes the highlight to Highlights/uid/time. It uses the
     * same cloud rule and offline queue as insertNoteWithTime, queuing as type "highlight".
     */
    public final void insertHighlightWithTime(String book, String chapter, String verseNumber, String bookName, String bookVersion, String color, String verseText, String chapterCount) {
        SQLiteDatabase db = getWritableDatabase();
        try {
            ContentValues contentValues = new ContentValues();
            // Example key: book "1", chapter "3" and verseNumber "16" give "1#3#16". Conflict code
            // 5 replaces an existing row with that key, so a verse keeps one highlight with the
            // latest colour and time.
            contentValues.put("book_and_chapter_and_verse", book + '#' + chapter + '#' + verseNumber);
            contentValues.put("book", book);
            contentValues.put("chapter", chapter);
            contentValues.put("verseNumber", verseNumber);
            contentValues.put("bookName", bookName);
            contentValues.put("book_version", bookVersion);
            contentValues.put("color", color);
            contentValues.put("verse_text", verseText);
            String inserted_time = String.valueOf(System.currentTimeMillis());
            contentValues.put("inserted_time", inserted_time);
            contentValues.put("chapter_count", chapterCount);
            db.insertWithOnConflict("highlights", null, contentValues, 5);
            db.close();


            // The same time string is passed twice to the pojo, as the inserted time and as the
            // last argument.
            HighLightsPojo higtlight_pojo = new HighLightsPojo(book + '#' + chapter + '#' + verseNumber, book, chapter, verseNumber, bookName, bookVersion, color, verseText, inserted_time, chapterCount, inserted_time);

            Context context = (Context) this.context;
            boolean editor = context.getSharedPreferences("loggedInWithGoogle", 0).getBoolean("default", false);
            DatabaseReference highlights_ref = FirebaseDatabase.getInstance().getReference("Highlights");

            boolean firebase_auth = false;
            String userId = null;
            FirebaseUser authResult = FirebaseAuth.getInstance().getCurrentUser();
            if (authResult != null) {
                userId = authResult.getUid();
            }
            if (authResult == null) {
                firebase_auth = true;
            } else if (!editor) {
                firebase_auth = !authResult.isEmailVerified();
            }
            // Same cloud rule as insertNoteWithTime: skipped with no session, or without the
            // Google flag unless the e-mail is verified.
            if (!firebase_auth) {
                Object systemService = context.getApplicationContext().getSystemService("connectivity");
                NetworkInfo isConnectedOrConnecting = ((ConnectivityManager) systemService).getActiveNetworkInfo();
                if (isConnectedOrConnecting == null ||
                        !isConnectedOrConnecting.isConnectedOrConnecting()) {
                    try {
                        new BibleDatabaseHelper(context).addPendingAdd(higtlight_pojo.getInserted_time(), "highlight");
                    } catch (Exception ignored) {
                    }
                }
                highlights_ref.child(userId).child(higtlight_pojo.getInserted_time()).setValue(higtlight_pojo)
                        .addOnCompleteListener(new SyncCompleteListener(16));
            }
        } catch (Exception oops) {
            // Here a failure is printed rather than silently dropped. The finally closes the
            // database if the try left it open.
            oops.printStackTrace();
        } finally {
            if (db != null && db.isOpen()) {
                db.close();
            }
        }
    }

    /**
     * Returns a cursor of content and verse for one book and chapter of the bible table. The
     * database stays open for the cursor, and the caller must close the cursor. The chapter is
     * bound as a string, so chapter 3 becomes "3".
     */
    public final Cursor queryChapter(int chapter, String book) {
        SQLiteDatabase db =  getReadableDatabase();
        return db.rawQuery("SELECT content,verse FROM bible where book = ? and chapter = ?",
                new String[]{String.valueOf(book), String.valueOf(chapter)});
    }

    /**
     * Sets isBookMarked on the bible row matched by book, chapter and verse, with the Boolean
     * stored as 1 or 0. When no row matches, nothing changes; failures are only printed.
     */
    public final void setBibleBookmarked(String book_number, String chapter_num, String verse_num, boolean isBookMarked) {
        try {
            SQLiteDatabase writableDatabase = getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("isBookMarked", Boolean.valueOf(isBookMarked));
            writableDatabase.update("bible", contentValues, "book  = ? AND  chapter  = ? AND  verse  = ?", new String[]{book_number, chapter_num, verse_num});
            writableDatabase.close();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Finds verses whose content contains the text, so "love" becomes the pattern "%love%";
     * percent or underscore in the input act as LIKE wildcards. "All" searches every book, "New"
     * books above '39' and "Old" books below '40'. Any other value returns null, which callers
     * must handle. Callers also close any returned cursor.
     */
    public final Cursor searchBible(String selectedVersion, String searchString) {
        SQLiteDatabase readableDatabase = getReadableDatabase();
        StringBuilder sb = new StringBuilder();
        sb.append('%');
        sb.append(searchString);
        sb.append('%');
        String pattern = sb.toString();
        if (selectedVersion.equals("All")) {
            return readableDatabase.rawQuery("SELECT book,chapter,verse,content FROM bible where content LIKE ?", new String[]{pattern});
        }
        if (selectedVersion.equals("New")) {
            return readableDatabase.rawQuery("SELECT book,chapter,verse,content FROM bible where book >'39' and content like ?", new String[]{pattern});
        }
        if (selectedVersion.equals("Old")) {
            return readableDatabase.rawQuery("SELECT book,chapter,verse,content FROM bible where book <'40' and content like ?", new String[]{pattern});
        }
        return null;
    }

    /**
     * Writes colorcode on the bible row matched by book, chapter and verse. Failures are printed,
     * and when no row matches nothing changes.
     */
    public final void setVerseColor(String book_number, String chapter_num, String verse_num, String colorcode) {
        try {
            context = getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("colorcode", colorcode);
            ((SQLiteDatabase) context).update("bible", contentValues, "book  = ? AND  chapter  = ? AND  verse  = ?",
                    new String[]{book_number, chapter_num, verse_num});
            ((SQLiteDatabase) context).close();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Writes the notes column on the bible row matched by book, chapter and verse, in the same way
     * as setVerseColor.
     */
    public final void setVerseNote(String book_number, String chapter_num, String verse_num, String notes) {

        try {
            context = getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("notes", notes);
            ((SQLiteDatabase) context).update("bible", contentValues, "book  = ? AND  chapter  = ? AND  verse  = ?",
                    new String[]{book_number, chapter_num, verse_num});
            ((SQLiteDatabase) context).close();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }


    /**
     * Stores a bookmark locally with a caller-supplied time and does no cloud work. Conflict code
     * 4 leaves an existing row with the same verse_numbers unchanged.
     */
    public final void insertBookmark(String verseNumbers, String verse, String book, String chapter, String verseNumber, String bookName, String insertedTime, String bookVersion) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("verse_numbers", verseNumbers);
            contentValues.put("verse", verse);
            contentValues.put("book", book);
            contentValues.put("chapter", chapter);
            contentValues.put("verseNumber", verseNumber);
            contentValues.put("bookName", bookName);
            contentValues.put("book_version", bookVersion);
            contentValues.put("inserted_time", insertedTime);
            writableDatabase.insertWithOnConflict("bookmark", null, contentValues, 4);
            writableDatabase.close();
        } catch (Exception ignored) {
            if (writableDatabase == null) {
                return;
            }
            if (!writableDatabase.isOpen()) {
                return;
            }
        } finally {
            if (writableDatabase != null && writableDatabase.isOpen()) {
                writableDatabase.close();
            }
        }
    }

    /**
     * Returns the bookmark with this inserted_time, or null when none matches or the query fails.
     * inserted_time is not a key of bookmark, so several rows may match, and the backward loop
     * keeps the first one.
     */
    public final BookMarksPojo getBookmark(String inserted_time) {
        SQLiteDatabase db = getWritableDatabase();
        String query = "SELECT * FROM bookmark WHERE inserted_time = ?;";
        BookMarksPojo bookMarksPojo = null;
        try {
            Cursor cursor = db.rawQuery(query, new String[]{inserted_time});
            if (cursor.moveToLast()) {
                do {
                    String verseNumbers = cursor.getString(cursor.getColumnIndexOrThrow("verse_numbers"));
                    String verse = cursor.getString(cursor.getColumnIndexOrThrow("verse"));
                    String book = cursor.getString(cursor.getColumnIndexOrThrow("book"));
                    String chapter = cursor.getString(cursor.getColumnIndexOrThrow("chapter"));
                    String verseNumber = cursor.getString(cursor.getColumnIndexOrThrow("verseNumber"));
                    String bookName = cursor.getString(cursor.getColumnIndexOrThrow("bookName"));
                    String bookVersion = cursor.getString(cursor.getColumnIndexOrThrow("book_version"));
                    String insertedTime = cursor.getString(cursor.getColumnIndexOrThrow("inserted_time"));

                    // Html.fromHtml parses the stored verse as HTML, and toString keeps only its
                    // text, so markup in the stored verse is dropped from the returned pojo.
                    bookMarksPojo = new BookMarksPojo(verseNumbers, Html.fromHtml(verse).toString(), book, chapter, verseNumber, bookName, bookVersion, insertedTime);
                } while (cursor.moveToPrevious());
            }
            cursor.close();
        } catch (Exception ignored) {
            if (db == null) {
                return bookMarksPojo;
            }
            if (!db.isOpen()) {
                return bookMarksPojo;
            }
        } finally {
            if (db != null && db.isOpen()) {
                db.close();
            }
        }
        return bookMarksPojo;
    }

    /**
     * Returns the highlight with this inserted_time, or null when none matches or the query fails.
     * When several rows match, the first one is kept; the stored time is passed twice to the pojo,
     * as insertHighlightWithTime does.
     */
    public final HighLightsPojo getHighlight(String inserted_time) {
        SQLiteDatabase db = getWritableDatabase();
        String query = "SELECT * FROM highlights WHERE inserted_time = ?;";
        HighLightsPojo highLightsPojo = null;
        try {
            Cursor cursor = db.rawQuery(query, new String[]{inserted_time});
            if (cursor.moveToLast()) {
                do {
                    String key = cursor.getString(cursor.getColumnIndexOrThrow("book_and_chapter_and_verse"));
                    String book = cursor.getString(cursor.getColumnIndexOrThrow("book"));
                    String chapter = cursor.getString(cursor.getColumnIndexOrThrow("chapter"));
                    String verseNumber = cursor.getString(cursor.getColumnIndexOrThrow("verseNumber"));
                    String bookName = cursor.getString(cursor.getColumnIndexOrThrow("bookName"));
                    String color = cursor.getString(cursor.getColumnIndexOrThrow("color"));
                    String verseText = cursor.getString(cursor.getColumnIndexOrThrow("verse_text"));
                    String chapterCount = cursor.getString(cursor.getColumnIndexOrThrow("chapter_count"));

                    String bookVersion = cursor.getString(cursor.getColumnIndexOrThrow("book_version"));
                    String insertedTime = cursor.getString(cursor.getColumnIndexOrThrow("inserted_time"));
                    highLightsPojo = new HighLightsPojo(key, book, chapter, verseNumber, bookName, bookVersion, color, verseText, insertedTime, chapterCount, insertedTime);
                } while (cursor.moveToPrevious());
            }
            cursor.close();
        } catch (Exception ignored) {
            if (db == null) {
                return highLightsPojo;
            }
            if (!db.isOpen()) {
                return highLightsPojo;
            }
        } finally {
            if (db != null && db.isOpen()) {
                db.close();
            }
        }
        return highLightsPojo;
    }

    /**
     * Returns the note with this inserted_time, or null when none matches or the query fails.
     * isUserNote is read as an int and taken as true when nonzero.
     */
    public final NotesPojo getNote(String inserted_time) {
        SQLiteDatabase db = getWritableDatabase();
        String query = "SELECT * FROM notes WHERE inserted_time = ?;";
        NotesPojo notesPojo = null;
        try {
            Cursor cursor = db.rawQuery(query, new String[]{inserted_time});
            if (cursor.moveToLast()) {
                do {
                    String noteName = cursor.getString(cursor.getColumnIndexOrThrow("note_name"));
                    String note = cursor.getString(cursor.getColumnIndexOrThrow("note"));
                    String book = cursor.getString(cursor.getColumnIndexOrThrow("book"));
                    String chapter = cursor.getString(cursor.getColumnIndexOrThrow("chapter"));
                    String verseNumber = cursor.getString(cursor.getColumnIndexOrThrow("verseNumber"));
                    String bookName = cursor.getString(cursor.getColumnIndexOrThrow("bookName"));
                    String bookVersion = cursor.getString(cursor.getColumnIndexOrThrow("book_version"));
                    String insertedTime = cursor.getString(cursor.getColumnIndexOrThrow("inserted_time"));
                    boolean isUserNote = cursor.getInt(cursor.getColumnIndexOrThrow("isUserNote")) != 0;

                    notesPojo = new NotesPojo(noteName, note, book, chapter, verseNumber, bookName, bookVersion, insertedTime, isUserNote);
                } while (cursor.moveToPrevious());
            }
            cursor.close();
        } catch (Exception ignored) {
            if (db == null) {
                return notesPojo;
            }
            if (!db.isOpen()) {
                return notesPojo;
            }
            // On a failure this branch closes the database and returns whatever was read before
            // it, which is null if no row was built.
            db.close();

            return notesPojo;
        } finally {
            if (db != null && db.isOpen()) {
                db.close();
            }
        }
        return notesPojo;
    }
}
