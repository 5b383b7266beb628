/*
 * Holds the three strings of one book exactly as given; no parsing happens here.
 */
package app.bible.ui;

/**
 * One row of the book list, as read from bible_json: display name, chapter count (key "number")
 * and book number 1-66 (key "count").
 */
public final class BookInfo {
    public final String name;
    public final String number;
    public final String chapterCount;

    /**
     * Mind the argument order: chapterCount comes second and number third, unlike the field order.
     */
    public BookInfo(String name, String chapterCount, String number) {
        this.name = name;
        this.number = number;
        this.chapterCount = chapterCount;
    }
}
