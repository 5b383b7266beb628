/*
 * Chapter number as text, which the chapter click handler sends to BookViewer.
 */
package app.bible.ui;

public final class ChapterEntry
{
  public String chapterNumber;
}
