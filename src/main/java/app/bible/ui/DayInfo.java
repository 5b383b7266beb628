/*
 * Holds eight final fields that are filled once in the constructor; nothing here changes them
 * afterwards.
 */
package app.bible.ui;

import android.graphics.drawable.Drawable;

/**
 * Today's verse-of-the-day entry with its background and holiday flags, handed from
 * MainAsyncTask's background step to its UI step.
 */
public final class DayInfo {
    public final String verse;
    public final String date;
    public final Drawable background;
    public final Boolean showVerse;
    public final Boolean isNewYear;
    public final Boolean isEaster;
    public final Boolean isChristmas;
    public final int[] easterDate;

    /**
     * Values are stored as given: the Boolean objects may be null, and easterDate is kept by
     * reference, not copied.
     */
    public DayInfo(String verse, String date, Drawable background, Boolean showVerse, Boolean isNewYear,
            Boolean isEaster, Boolean isChristmas, int[] easterDate) {
        this.verse = verse;
        this.date = date;
        this.background = background;
        this.showVerse = showVerse;
        this.isNewYear = isNewYear;
        this.isEaster = isEaster;
        this.isChristmas = isChristmas;
        this.easterDate = easterDate;
    }
}
