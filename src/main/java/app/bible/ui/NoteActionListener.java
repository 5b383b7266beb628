/*
 * Acts on a search result when clicked. Mode 0 copies the share text to the clipboard, and any
 * other mode opens the system share chooser with it. Both branches trim the result's content and
 * build the text through the adapter, whose context supplies the clipboard service or starts the
 * chooser.
 */
package app.bible.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

public final class NoteActionListener
        implements View.OnClickListener
{
    public final int mode;

    public final SearchResultAdapter presenter;
    public final String text;
    public final SearchResult note;

    public NoteActionListener(SearchResultAdapter searchResultAdapter, String word, SearchResult searchResult, int mode)
    {
        this.mode = mode;
        presenter = searchResultAdapter;
        text = word;
        note = searchResult;
    }

    @Override
    public void onClick(View view)
    {
        switch (mode) {
            case 0: {
                // Any exception during the copy is swallowed, so a failed copy is silent with no
                // toast.
                String note = this.note.content.trim();
                SearchResultAdapter presenter = this.presenter;
                String shareText = presenter.buildShareText(text, note);
                Context context = presenter.context;
                // "clipboard" is the value of Context.CLIPBOARD_SERVICE. The toast shows only once
                // the copy has succeeded.
                try {
                    ((ClipboardManager) context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("WordKeeper", shareText));
                    Toast.makeText(context, "Copied to Clipboard", Toast.LENGTH_LONG).show();
                } catch (Exception unused) {
                }
                return;
            }

            default: {
                String note = this.note.content.trim();
                SearchResultAdapter presenter = this.presenter;
                // Sends a plain-text ACTION_SEND intent through a chooser titled with the word.
                // Unlike the copy branch, this branch does not catch failures to start the
                // activity.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", presenter.buildShareText(text, note));
                intent.setType("text/plain");
                presenter.context.startActivity(Intent.createChooser(intent, "Share " + text));
                return;
            }
        }
    }
}
