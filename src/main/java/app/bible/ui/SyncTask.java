package app.bible.ui;

import app.bible.BibleRepository;
import util.PrefsWriter;

import java.util.Iterator;

/**
 * Imports one cloud snapshot of the signed-in user's items into the local databases. Kind 0
 * (repository first) takes highlights and kind 1 (helper first) notes, the same way DataImportTask
 * does; kinds 2 and 3 take bookmarks, which are stored and marked in every Bible version.
 */
public final class SyncTask implements x3.j_2 {

    public final int kind;

    public final BibleRepository repository;

    public final BibleDatabaseHelper databaseHelper;

    public SyncTask(BibleRepository repository, BibleDatabaseHelper databaseHelper, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.databaseHelper = databaseHelper;
    }

    public SyncTask(BibleDatabaseHelper databaseHelper, BibleRepository repository) {
        this.kind = 1;
        this.repository = repository;
        this.databaseHelper = databaseHelper;
    }

    @Override
    public final void b(p.k_2 dataNode) {
        switch (kind) {
            case 0:
                new DataImportTask("", repository, databaseHelper).b(dataNode);
                return;
            case 1:
                new DataImportTask("", databaseHelper, repository).b(dataNode);
                return;
            default:
                Iterator it = (Iterator) dataNode.h().b;
                while (it.hasNext()) {
                    K3.r_2 entry = (K3.r_2) it.next();
                    p.k_2 item = new p.k_2(dataNode.c.b(entry.a.a), K3.n_2.i(entry.b), 14, false);
                    String verseNumbers = text(item, "verse_numbers");
                    String verse = text(item, "verse");
                    String book = text(item, "book");
                    String chapter = text(item, "chapter");
                    String verseNumber = text(item, "verseNumber");
                    String bookName = text(item, "bookName");
                    String bookVersion = text(item, "book_version");
                    String insertedTime = text(item, "inserted_time");
                    databaseHelper.insertBookmark(verseNumbers, verse, book, chapter, verseNumber, bookName, insertedTime, bookVersion);
                    repository.updateBookmarkAll(Boolean.TRUE, book, chapter, verseNumber);
                }
        }
    }

    /**
     * Releases a notes import waiting on the highlights, as DataImportTask.a() does.
     */
    @Override
    public final void a() {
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

    private static String text(p.k_2 item, String key) {
        String value = PrefsWriter.read(item, key);
        return value == null ? "" : value;
    }
}
