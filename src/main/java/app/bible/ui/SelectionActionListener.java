/*
 * Acts on the verses currently selected in a NoteAdapter. Copy and share both use the adapter's
 * buildShareText. Bookmark writes each selected verse to the local stores and, for a signed-in
 * user, to Firebase. The note action hands the first selected item to ItemClickHandler. Every
 * action except cancel needs at least one selected verse, and each action ends by clearing the
 * selection.
 */
package app.bible.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import com.dalvitra.amharicbible.data.BookMarksPojo;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;

import app.bible.BibleRepository;
import sync.SyncCompleteListener;

/**
 * Buttons of the reader's selection bar: 0 copies the selected verses with their reference, 1
 * bookmarks them, 2 shares them, 3 opens the note editor for the first of them and 4 cancels the
 * selection.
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
        // Cancel (4) runs even with nothing selected; any other action with an empty selection
        // only shows a toast.
        if (this.action != 4 && adapter.selectedPositions.isEmpty()) {
            Toast.makeText(adapter.context, "Select a verse first", Toast.LENGTH_SHORT).show();
            return;
        }
        switch (this.action) {
            case 0: {
                ClipboardManager clipboard = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The text is built from the selection before clearSelection runs.
                clipboard.setPrimaryClip(ClipData.newPlainText("WordKeeper", adapter.buildShareText()));
                Toast.makeText(adapter.context, "Copied to Clipboard", Toast.LENGTH_LONG).show();
                adapter.clearSelection();
                return;
            }
            case 1: {
                // Each verse is flagged in every version and listed under "title:verse", the key
                // DeleteConfirmListener removes it by. A signed-in user's bookmark also goes to the
                // cloud, and offline it is queued too, the same way insertHighlightWithTime sends a
                // highlight. Each verse gets its own time, the key of its cloud entry.
                BibleRepository repository = new BibleRepository(adapter.context, 1);
                BibleDatabaseHelper helper = new BibleDatabaseHelper(adapter.context);
                String book = String.valueOf(adapter.layoutRes);
                FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                boolean loggedInWithGoogle = adapter.context.getSharedPreferences("loggedInWithGoogle", 0).getBoolean("default", false);
                // toCloud needs a current user who either signed in with Google or has a verified
                // e-mail address.
                boolean toCloud = user != null && (loggedInWithGoogle || user.isEmailVerified());
                // The network state is read once for the whole loop, not once per verse.
                NetworkInfo network = ((ConnectivityManager) adapter.context.getApplicationContext()
                        .getSystemService("connectivity")).getActiveNetworkInfo();
                long time = System.currentTimeMillis();
                for (Object position : adapter.selectedPositions) {
                    NoteItem item = (NoteItem) adapter.primaryItems.get((Integer) position);
                    // time++ gives each verse its own key. Three verses bookmarked at time T get
                    // T, T+1 and T+2, so their cloud entries do not overwrite one another.
                    String insertedTime = String.valueOf(time++);
                    repository.updateBookmarkAll(Boolean.TRUE, book, adapter.chapterNumber, item.verse);
                    helper.insertBookmark(adapter.title + ":" + item.verse, item.text, book, adapter.chapterNumber, item.verse,
                            adapter.bookName, insertedTime, adapter.versionCode);
                    item.bookmarked = true;
                    if (toCloud) {
                        // With no active network the time is also recorded as a pending "bookmark"
                        // add, and the cloud write below is still issued.
                        if (network == null || !network.isConnectedOrConnecting()) {
                            helper.addPendingAdd(insertedTime, "bookmark");
                        }
                        BookMarksPojo pojo = new BookMarksPojo(adapter.title + ":" + item.verse, item.text, book,
                                adapter.chapterNumber, item.verse, adapter.bookName, adapter.versionCode, insertedTime);
                        FirebaseDatabase.getInstance().getReference("BookMarks").child(user.getUid())
                                .child(insertedTime).setValue(pojo).addOnCompleteListener(new SyncCompleteListener(16));
                    }
                }
                Toast.makeText(adapter.context, "Bookmarked", Toast.LENGTH_SHORT).show();
                adapter.clearSelection();
                return;
            }
            case 2: {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, adapter.buildShareText());
                intent.setType("text/plain");
                // The chooser title is "Share" followed by the adapter's title.
                adapter.context.startActivity(Intent.createChooser(intent, "Share " + adapter.title));
                adapter.clearSelection();
                return;
            }
            case 3: {
                // The item is read before clearSelection so that the first selected position is
                // still there. The editor is then opened through ItemClickHandler mode 0 with the
                // same view.
                NoteItem item = (NoteItem) adapter.primaryItems.get((Integer) adapter.selectedPositions.get(0));
                adapter.clearSelection();
                new ItemClickHandler(adapter, item, 0).onClick(view);
                return;
            }
            default:
                adapter.clearSelection();
                return;
        }
    }
}
