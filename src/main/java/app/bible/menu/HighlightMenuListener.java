/*
 * Maps the three menu ids to actions on one highlight, using the adapter for its context, its open
 * handler and its share text. The highlight and position are fixed when the listener is built, and
 * the delete path passes both on to DeleteClickListener.
 */
package app.bible.menu;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.dalvitra.amharicbible.R;
import com.dalvitra.amharicbible.data.HighLightsPojo;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.bible.ui.DeleteClickListener;
import app.bible.ui.MarkerAdapter;

/**
 * Items of the highlight row's options popup (R.menu.highlight_options): open the verse, share it,
 * or remove the highlight after a confirmation.
 */
public final class HighlightMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final MarkerAdapter adapter;
    public final HighLightsPojo highlight;
    public final int position;

    public HighlightMenuListener(MarkerAdapter adapter, HighLightsPojo highlight, int position) {
        this.adapter = adapter;
        this.highlight = highlight;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.highlight_open) {
            adapter.onHighlightClick(highlight);
            return true;
        }
        if (id == R.id.highlight_share) {
            // Builds the verse label "book chapter:verse": for example, book John, chapter 3 and
            // verse 16 give "John 3:16". The delete dialog title uses the same form.
            String reference = highlight.getBookName() + " " + highlight.getChapter() + ":" + highlight.getVerseNumber();
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, MarkerAdapter.buildShareText(adapter, reference, highlight.getText(), highlight.getBook_version()));
            Intent chooser = Intent.createChooser(send, "Share via");
            // Android needs this flag when startActivity is called on a Context that is not an
            // Activity, so the chooser can start from whatever adapter.context is.
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.context.startActivity(chooser);
            return true;
        }
        if (id == R.id.highlight_delete) {
            // Nothing is removed here. DeleteClickListener does the work only when Ok is pressed,
            // and the null Cancel listener just closes the dialog.
            new MaterialAlertDialogBuilder(adapter.context)
                    .setIcon(R.drawable.ic_warning_black_24dp)
                    .setTitle(highlight.getBookName() + " " + highlight.getChapter() + ":" + highlight.getVerseNumber())
                    .setMessage("Remove this highlight?")
                    .setPositiveButton("Ok", new DeleteClickListener(adapter, highlight, position, 0))
                    .setNegativeButton("Cancel", null)
                    .show();
            return true;
        }
        // Returning false leaves any id outside these three unhandled.
        return false;
    }
}
