/*
 * Handles a click on a bookmark action in one of three ways, chosen by kind: open the bookmarked
 * verse in BookViewer, share its text through a chooser, or copy that text to the clipboard. The
 * MarkerAdapter supplies the Context for every action and formats the text for sharing and copying
 * through its static buildShareText. The BookMarksPojo supplies the book, chapter, version and
 * verse data. The kind is fixed when the listener is built and never changes.
 */
package app.bible.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dalvitra.amharicbible.BookViewer;
import com.dalvitra.amharicbible.data.BookMarksPojo;

public final class BookmarkActionListener implements View.OnClickListener {

    /**
     * 0 opens the verse, 1 shares it, and any other value copies it.
     */
    public final int kind;
    public final MarkerAdapter fragment;

    public final BookMarksPojo bookmark;


    /**
     * Keeps kind as given, so this is the constructor to use for sharing (1) or copying (any other
     * value).
     */
    public BookmarkActionListener(MarkerAdapter fileData, BookMarksPojo pojo, int kind, byte unused) {
        this.kind = kind;
        this.fragment = fileData;
        this.bookmark = pojo;
    }

    // Always opens the bookmark; the int argument is ignored.
    public BookmarkActionListener(MarkerAdapter fileData, BookMarksPojo pojo, int dataAdapter) {
        this.kind = 0;
        this.fragment = fileData;
        this.bookmark = pojo;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MarkerAdapter fileData = this.fragment;
                Context context = fileData.context;
                Intent intent = new Intent(context, BookViewer.class);
                BookMarksPojo pojo = this.bookmark;
                intent.putExtra("bookName", pojo.getBookName());
                intent.putExtra("bookNumber", pojo.getBook());
                intent.putExtra("chapterNumber", pojo.getChapter());
                intent.putExtra("bookVersion", pojo.getBook_version());
                // BookViewer gets a zero-based position, so verse "5" is sent as 4;
                // Integer.parseInt throws NumberFormatException if the verse number is not a plain
                // integer string.
                intent.putExtra("lastPosition", Integer.parseInt(pojo.getVerseNumber()) - 1);
                intent.addFlags(268435456);
                // setFlags replaces the whole flag set, so the intent is started with only
                // 67108864 (FLAG_ACTIVITY_CLEAR_TOP), which brings an existing BookViewer forward
                // and closes the activities above it.
                intent.setFlags(67108864);
                context.startActivity(intent);
                return;
            case 1:
                final Intent fileData2 = new Intent();
                fileData2.setAction("android.intent.action.SEND");
                final BookMarksPojo bookmark = this.bookmark;
                String verse_numbers = bookmark.getVerse_numbers();
                String verse_highlighted = bookmark.getVerse();
                String s = bookmark.getBook_version();
                MarkerAdapter fileData3 = this.fragment;
                // Sharing and copying build the same text from the verse numbers, the verse text
                // and the version.
                String message = MarkerAdapter.buildShareText(fileData3, verse_numbers, verse_highlighted, s);
                fileData2.putExtra("android.intent.extra.TEXT", message);
                fileData2.setType("text/plain");
                Context context2 = fileData3.context;
                Intent intent2 = Intent.createChooser(fileData2, "Share " + bookmark.getVerse_numbers());
                context2.startActivity(intent2);
                return;
            default:
                // copy to clipboard
                BookMarksPojo bookmark2 = this.bookmark;
                String verse_numbers2 = bookmark2.getVerse_numbers();
                String verse_highlighted2 = bookmark2.getVerse();
                String s2 = bookmark2.getBook_version();
                MarkerAdapter fileData4 = this.fragment;
                String message2 = MarkerAdapter.buildShareText(fileData4, verse_numbers2, verse_highlighted2, s2);
                // Duration 1 is Toast.LENGTH_LONG; the toast is shown before the copy runs and
                // does not depend on how the try block ends.
                Toast.makeText(fileData4.context, "Copied to Clipboard", 1).show();
                try {
                    ClipboardManager clipboard = (ClipboardManager) fileData4.context.getSystemService("clipboard");
                    ClipData clip = ClipData.newPlainText("WordKeeper", message2);
                    clipboard.setPrimaryClip(clip);
                } catch (Exception localException) {
                }
                return;
        }
    }
}
