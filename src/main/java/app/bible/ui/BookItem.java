/*
 * Extends a history entry with the three strings a history row displays and filters on.
 */
package app.bible.ui;

/**
 * A history row as the history list shows it: title is the "book chapter" key, subtitle the date
 * header ("" when the row shares the date of the row above), name the text the search matches.
 */
public final class BookItem extends HistoryEntry {
    public final String title;
    public final String subtitle;
    public final String name;

    /**
     * bookAndChapter fills title and name here, and entryKey and text in HistoryEntry; dateTime is
     * kept only as subtitle.
     */
    public BookItem(String bookAndChapter, String book, String chapter, String version, String chapterCount, String dateTime, String bookNumber) {
        super(bookAndChapter, book, chapter, version, chapterCount, bookNumber);
        this.title = bookAndChapter;
        this.subtitle = dateTime;
        this.name = bookAndChapter;
    }
}
