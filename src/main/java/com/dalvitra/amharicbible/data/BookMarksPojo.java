/*
 * Holds one bookmark's eight values as strings. The constructor sets them all, and each getter
 * returns one field unchanged, with no setters, parsing or checks.
 */
package com.dalvitra.amharicbible.data;

public class BookMarksPojo {
    /**
     * These fields are package-private and not final, so classes in this package can still change
     * them after construction.
     */
    String verse_numbers, verse, book, chapter, verseNumber, bookName, book_version, inserted_time;

    /**
     * All eight parameters are String, so arguments passed in the wrong order compile and are
     * stored silently; callers must keep this order.
     */
    public BookMarksPojo(String verse_numbers, String verse, String book, String chapter, String verseNumber, String bookName, String book_version, String inserted_time) {
        this.verse_numbers = verse_numbers;
        this.verse = verse;
        this.book = book;
        this.chapter = chapter;
        this.verseNumber = verseNumber;
        this.bookName = bookName;
        this.book_version = book_version;
        this.inserted_time = inserted_time;
    }

    public String getVerse_numbers() {
        return verse_numbers;
    }

    public String getVerse() {
        return verse;
    }

    public String getBook() {
        return book;
    }

    public String getChapter() {
        return chapter;
    }

    public String getVerseNumber() {
        return verseNumber;
    }

    public String getBookName() {
        return bookName;
    }

    public String getBook_version() {
        return book_version;
    }

    public String getInserted_time() {
        return inserted_time;
    }
}
