package app.bible.ui;

/**
 * Row data for MarkerAdapter viewType 0: title is searched, detail fills the subtitle.
 * A verse found by SearchRequest fills book (number), bookName, chapter, verse, content (as
 * stored) and text (plain).
 */
public final class SearchResult {

    public String title;
    public String detail;
    public String book;
    public String bookName;
    public String chapter;
    public String verse;
    public String content;
    public String text;
}
