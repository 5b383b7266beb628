/*
 * A topic title and its verses, each a StringPair of text and reference.
 */
package app.bible.ui;

import java.util.ArrayList;

public final class TopicEntry
{
  public String title;
  public ArrayList verses;

}
