/*
 * Wraps one raw ArrayList, stored by reference, so it can travel as a single result value.
 */
package app.bible.ui;

import java.util.ArrayList;

/**
 * The verses of one version for the open chapter, as BibleLoadTask type 3 hands them to BookViewer.
 */
public final class ItemList {
    public final ArrayList items;

    public ItemList(ArrayList items) {
        this.items = items;
    }
}
