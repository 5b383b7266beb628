/*
 * Holds one highlight's eleven values as strings, including its color and text. The constructor
 * sets them all, and each getter returns one field unchanged, with no parsing or checks.
 */
package com.dalvitra.amharicbible.data;

public class HighLightsPojo {
    /**
     * These fields are package-private and not final, so classes in this package can change them
     * after construction. inserted_time and currentTime are kept as two separate strings.
     */
    String book_and_chapter_and_verse,  book,  chapter,  verseNumber,  bookName,  book_version,  color, text,  inserted_time,  chapter_count, currentTime;

    /**
     * There are eleven String parameters in a row, so a swapped argument compiles and is stored
     * unnoticed; callers must keep this exact order.
     */
    public HighLightsPojo(String book_and_chapter_and_verse, String book, String chapter, String verseNumber, String bookName, String book_version, String color, String text, String inserted_time, String chapter_count, String currentTime) {
        this.book_and_chapter_and_verse = book_and_chapter_and_verse;
        this.book = book;
        this.chapter = chapter;
        this.verseNumber = verseNumber;
        this.bookName = bookName;
        this.book_version = book_version;
        this.color = color;
        this.text = text;
        this.inserted_time = inserted_time;
        this.chapter_count = chapter_count;
        this.currentTime = currentTime;
    }

    public String getBook_and_chapter_and_verse() {
        return book_and_chapter_and_verse;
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

    public String getColor() {
        return color;
    }

    public String getText() {
        return text;
    }

    public String getInserted_time() {
        return inserted_time;
    }

    public String getChapter_count() {
        return chapter_count;
    }

    public String getCurrentTime() {
        return currentTime;
    }
}
