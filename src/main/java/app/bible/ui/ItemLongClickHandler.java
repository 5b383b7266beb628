/*
 * Turns a long press on a verse row into selection mode. It shows the adapter's header and toggles
 * the pressed row into the selection. It then swaps the adapter's RecyclerView over to a
 * horizontal ColorAdapter built from the adapter's current state, and finally clicks the row's
 * select view.
 */
package app.bible.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.bible.BibleRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Long press on a verse: enters selection mode, selects the item and shows the colour picker row.
 */
public final class ItemLongClickHandler implements View.OnLongClickListener {
    public final NoteAdapter owner;
    public final ItemHolder panel;

    public ItemLongClickHandler(NoteAdapter owner, ItemHolder panel) {
        this.owner = owner;
        this.panel = panel;
    }

    @Override
    public final boolean onLongClick(View view) {
        NoteAdapter noteAdapter = this.owner;
        // 0 is View.VISIBLE.
        noteAdapter.headerLayout.setVisibility(0);
        if (!noteAdapter.inSelection) {
            noteAdapter.inSelection = true;
        }
        ItemHolder itemHolder = this.panel;
        // Toggled before the colour adapter is built, so selectedPositions already reflects this item.
        NoteAdapter.toggleSelection(noteAdapter, itemHolder);
        ArrayList arrayList = new ArrayList();
        // Builds the colour codes "1" to "13", thirteen entries.
        for (int i = 1; i < 14; i++) {
            arrayList.add(String.valueOf(i));
        }
        Context context = noteAdapter.context;
        List list = noteAdapter.primaryItems;
        ArrayList arrayList2 = noteAdapter.selectedPositions;
        String str = noteAdapter.bookName;
        String str2 = noteAdapter.chapterNumber;
        NoteAdapter noteAdapter2 = noteAdapter.self;
        ImageView imageView = noteAdapter.icon;
        String str3 = noteAdapter.versionCode;
        int i2 = noteAdapter.layoutRes;
        int i3 = noteAdapter.colorRes;
        // The colour adapter shares the note adapter's item list and selection list by reference,
        // so later selection toggles are seen by it. Fields are copied as assigned here, e.g. its
        // bookName receives chapterNumber and its version receives bookName.
        ColorAdapter colorAdapter = new ColorAdapter();
        colorAdapter.context = context;
        colorAdapter.colorCodes = arrayList;
        colorAdapter.topics = list;
        colorAdapter.selectedIndices = arrayList2;
        colorAdapter.version = str;
        colorAdapter.bookName = str2;
        colorAdapter.bookId = str3;
        colorAdapter.chapterCount = i3;
        colorAdapter.chapter = i2;
        colorAdapter.listener = noteAdapter2;
        colorAdapter.closeButton = imageView;
        colorAdapter.repository = new BibleRepository(context, 1);
        colorAdapter.store = new BibleDatabaseHelper(context);
        // Orientation 0 is LinearLayoutManager's horizontal, so the colour codes lay out as one
        // row.
        VerticalLayoutManager verticalLayoutManager = new VerticalLayoutManager(context, 0);
        noteAdapter.recyclerView.setLayoutManager(verticalLayoutManager);
        noteAdapter.recyclerView.setAdapter(colorAdapter);
        // Simulates a tap on the row's select view, running whatever click listener it has.
        itemHolder.selectView.performClick();
        // Returning false reports the long press as not consumed.
        return false;
    }
}
