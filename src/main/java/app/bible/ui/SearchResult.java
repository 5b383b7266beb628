package app.bible.ui;

/**
 * Row data for MarkerAdapter viewType 0: title is searched, detail fills the subtitle.
 */
public final class SearchResult {

    public String title;
    public String detail;
}
