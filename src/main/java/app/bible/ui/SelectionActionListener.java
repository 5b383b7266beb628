package app.bible.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.bible.BibleRepository;

/**
 * Buttons of the reader's selection bar: 0 closes the second (parallel) column, 1 opens it again,
 * 2 shares the selected verses, 3 removes their highlight and 4 cancels the selection.
 */
public final class SelectionActionListener implements View.OnClickListener {
    public final NoteAdapter adapter;
    public final int action;

    public SelectionActionListener(NoteAdapter adapter, int action) {
        this.adapter = adapter;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        NoteAdapter adapter = this.adapter;
        switch (this.action) {
            case 0:
                adapter.hasSecondaryList = false;
                adapter.notifyDataSetChanged();
                return;
            case 1:
                // Only an adapter built with a second list can show it.
                adapter.hasSecondaryList = adapter.secondaryItems != null;
                adapter.notifyDataSetChanged();
                return;
            case 2: {
                if (adapter.selectedPositions.isEmpty()) {
                    Toast.makeText(adapter.context, "Select a verse first", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, adapter.buildShareText());
                intent.setType("text/plain");
                adapter.context.startActivity(Intent.createChooser(intent, "Share " + adapter.title));
                adapter.clearSelection();
                return;
            }
            case 3: {
                // The selected verses lose their colour in every version and in the highlights list.
                BibleRepository repository = new BibleRepository(adapter.context, 1);
                BibleDatabaseHelper helper = new BibleDatabaseHelper(adapter.context);
                String book = String.valueOf(adapter.layoutRes);
                for (Object position : adapter.selectedPositions) {
                    NoteItem item = (NoteItem) adapter.primaryItems.get((Integer) position);
                    repository.updateNotesAll(book, adapter.chapterNumber, item.verse, "0");
                    helper.deleteHighlight(book + '#' + adapter.chapterNumber + '#' + item.verse);
                    item.highlight = "0";
                }
                adapter.clearSelection();
                return;
            }
            default:
                adapter.clearSelection();
                return;
        }
    }
}
