/*
 * Plain holder of seven strings. The class is left non-final so that BookItem can add display
 * fields on top.
 */
package app.bible.ui;

/**
 * One row of the reading history. entryKey and text are the stored "book chapter" key (for
 * example "Acts 3"); the other fields reopen that chapter in BookViewer.
 */
public class HistoryEntry {
    public final String entryKey;
    public final String text;
    public final String bookName;
    public final String chapterNumber;
    public final String bookVersion;
    public final String chapterCount;
    public final String bookNumber;

    /**
     * bookAndChapter is stored twice, as entryKey and as text, so the two always hold the same
     * value. The other five arguments map one to one.
     */
    public HistoryEntry(String bookAndChapter, String book, String chapter, String version, String chapterCount, String bookNumber) {
        this.entryKey = bookAndChapter;
        this.text = bookAndChapter;
        this.bookName = book;
        this.chapterNumber = chapter;
        this.bookVersion = version;
        this.chapterCount = chapterCount;
        this.bookNumber = bookNumber;
    }
}
