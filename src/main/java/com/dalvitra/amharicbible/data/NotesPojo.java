/*
 * Holds one note and its verse location as strings, plus a Boolean flag. setNote is the only
 * setter, and the no-argument constructor leaves every field null.
 */
package com.dalvitra.amharicbible.data;

public class NotesPojo {
    String note_name, note, book_version, inserted_time,  book, chapter, verseNumber, bookName;
    /**
     * This is a boxed Boolean, so it can be null. getUserNote returns it as is, and unboxing a
     * null value at the call site throws NullPointerException.
     */
    Boolean isUserNote;

    /**
     * The parameter order differs from the field order: book_version and inserted_time come after
     * bookName.
     */
    public NotesPojo(String note_name, String note, String book, String chapter, String verseNumber, String bookName, String book_version, String inserted_time, Boolean isUserNote) {
        this.note_name = note_name;
        this.note = note;
        this.book_version = book_version;
        this.inserted_time = inserted_time;
        this.book = book;
        this.chapter = chapter;
        this.verseNumber = verseNumber;
        this.bookName = bookName;
        this.isUserNote = isUserNote;
    }

    public NotesPojo() {

    }

    public String getNote_name() {
        return note_name;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getBook_version() {
        return book_version;
    }

    public String getInserted_time() {
        return inserted_time;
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

    /**
     * Returns the same field as getNote_name.
     */
    public String getNoteName() {
        return note_name;
    }

    public Boolean getUserNote() {
        return isUserNote;
    }
}
