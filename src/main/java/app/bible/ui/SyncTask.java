/*
 * Takes one Firebase read and writes it into the local stores, chosen by kind. Kinds 0 and 1 pass
 * the snapshot to a DataImportTask, with repository and helper given in opposite orders. Any other
 * kind walks the children as bookmarks, inserting each through BibleDatabaseHelper and flagging
 * its verse in every version through BibleRepository. On a cancelled read, kinds 0 and 1 set a
 * static BibleRepository flag, while the bookmark kinds do nothing.
 */
package app.bible.ui;

import app.bible.BibleRepository;
import util.PrefsWriter;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Imports one cloud snapshot of the signed-in user's items into the local databases. Kind 0
 * (repository first) takes highlights and kind 1 (helper first) notes, the same way DataImportTask
 * does; kinds 2 and 3 take bookmarks, which are stored and marked in every Bible version.
 */
public final class SyncTask implements ValueEventListener {

    public final int kind;

    public final BibleRepository repository;

    public final BibleDatabaseHelper databaseHelper;

    public SyncTask(BibleRepository repository, BibleDatabaseHelper databaseHelper, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.databaseHelper = databaseHelper;
    }

    /**
     * This two-argument constructor, with the helper first, always builds kind 1.
     */
    public SyncTask(BibleDatabaseHelper databaseHelper, BibleRepository repository) {
        this.kind = 1;
        this.repository = repository;
        this.databaseHelper = databaseHelper;
    }

    @Override
    public final void onDataChange(DataSnapshot dataNode) {
        switch (kind) {
            case 0:
                new DataImportTask("", repository, databaseHelper).onDataChange(dataNode);
                return;
            case 1:
                new DataImportTask("", databaseHelper, repository).onDataChange(dataNode);
                return;
            default:
                // Each child is one bookmark, and its fields are read by the names the cloud entry
                // uses, such as verse_numbers and inserted_time.
                for (DataSnapshot item : dataNode.getChildren()) {
                    String verseNumbers = text(item, "verse_numbers");
                    String verse = text(item, "verse");
                    String book = text(item, "book");
                    String chapter = text(item, "chapter");
                    String verseNumber = text(item, "verseNumber");
                    String bookName = text(item, "bookName");
                    String bookVersion = text(item, "book_version");
                    String insertedTime = text(item, "inserted_time");
                    // insertBookmark takes insertedTime before bookVersion, the same order
                    // SelectionActionListener uses.
                    databaseHelper.insertBookmark(verseNumbers, verse, book, chapter, verseNumber, bookName, insertedTime, bookVersion);
                    // book, chapter and verseNumber are the text values read above, and each is
                    // empty when its field is absent.
                    repository.updateBookmarkAll(Boolean.TRUE, book, chapter, verseNumber);
                }
        }
    }

    /**
     * Releases a notes import waiting on the highlights, as DataImportTask.onCancelled() does.
     */
    @Override
    public final void onCancelled(DatabaseError error) {
        switch (kind) {
            case 0:
                BibleRepository.cached = true;
                return;
            case 1:
                BibleRepository.enabled = true;
                return;
            default:
        }
    }

    private static String text(DataSnapshot item, String key) {
        String value = PrefsWriter.read(item, key);
        // A missing field reads as an empty string instead of null, so the inserts above never
        // receive null.
        return value == null ? "" : value;
    }
}
