/*
 * Holds one row of the chapter list. The final text, verse and utteranceId never change, while
 * highlight, note and bookmarked are changed in place by the verse actions before the adapter is
 * refreshed.
 */
package app.bible.ui;

/**
 * One verse of the open chapter as the reader lists it: its text, number, highlight colour code
 * ("0" for none), note ("" for none) and bookmark flag.
 */
public final class NoteItem {
    public final String text;
    public final String verse;
    public String highlight;
    public String note;
    public boolean bookmarked;
    /** Speech utterance id: the verse number, so the listener can tell which verse finished. */
    public final String utteranceId;

    /**
     * bookmarked arrives as a boxed Boolean and is unboxed into the field, so passing null throws
     * NullPointerException.
     */
    public NoteItem(String text, String verse, String highlightColor, String note, Boolean bookmarked) {
        this.text = text;
        this.verse = verse;
        this.highlight = highlightColor;
        this.note = note;
        this.bookmarked = bookmarked;
        this.utteranceId = verse;
    }
}
