/*
 * Routes each click on the book reading screen to one of nine switch branches, picked by an
 * integer code fixed at construction. All branches act on the BookViewer the listener holds. The
 * codes cover the version dialog, the version picker sheet, text-to-speech play and stop, next and
 * previous chapter, the parallel-column toggle and verse sharing. Branches read and write the
 * viewer's public fields directly, so the viewer is the only shared state, and the listener keeps
 * nothing beyond its two final fields.
 */
package app.bible.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.dalvitra.amharicbible.BookViewer;
import com.dalvitra.amharicbible.R;

public final class BookViewerClickListener implements View.OnClickListener {
    /**
     * Branch selector: 0 through 7 each pick a case below, and any other value shares the current
     * verse.
     */
    public final int action;
    public final BookViewer viewer;

    public BookViewerClickListener(BookViewer bookViewer, int action) {
        this.action = action;
        this.viewer = bookViewer;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        BookViewer bookViewer = this.viewer;
        switch (action) {
            // Codes 0 and 6 behave the same way: the version dialog opens only while autoScroll is
            // true, and otherwise the click is ignored.
            case 0:
                if (bookViewer.autoScroll) {
                    BookViewer.showVersionDialog(bookViewer, view);
                    return;
                }
                return;
            case 1:
                // A new sheet is created on every click and stored on the viewer, replacing any
                // earlier one, so versionDialog always refers to the sheet built last.
                bookViewer.versionDialog = new BottomSheetDialog(bookViewer);
                // Because attachToRoot is false, the clicked view's R.id.layout child only
                // supplies layout parameters; the sheet becomes the real parent through
                // setContentView below.
                View inflate = LayoutInflater.from(bookViewer).inflate(R.layout.bible_version, (ViewGroup) view.findViewById(R.id.layout), false);
                // Mode 0 is MODE_PRIVATE. A missing "version" key falls back to "kjv", so on a
                // first run the kjv row is marked.
                SharedPreferences sharedPreferences = bookViewer.getSharedPreferences("bookVersion2", 0);
                bookViewer.parallelVersion = sharedPreferences.getString("version", "kjv");
                ImageView imageView = (ImageView) inflate.findViewById(R.id.kjirvBox);
                ImageView imageView2 = (ImageView) inflate.findViewById(R.id.nivBox);
                ImageView imageView3 = (ImageView) inflate.findViewById(R.id.amhBox);
                ImageView imageView4 = (ImageView) inflate.findViewById(R.id.rsvBox);
                ImageView imageView5 = (ImageView) inflate.findViewById(R.id.nkjvBox);
                ImageView imageView6 = (ImageView) inflate.findViewById(R.id.nasBox);
                TextView textView = (TextView) inflate.findViewById(R.id.amh);
                TextView textView2 = (TextView) inflate.findViewById(R.id.kjirv);
                TextView textView3 = (TextView) inflate.findViewById(R.id.niv);
                TextView textView4 = (TextView) inflate.findViewById(R.id.rsv);
                TextView textView5 = (TextView) inflate.findViewById(R.id.nkjv);
                TextView textView6 = (TextView) inflate.findViewById(R.id.nas);
                // All six checkmarks start hidden (8 is View.GONE), so only the row matched below
                // shows one.
                imageView.setVisibility(8);
                imageView2.setVisibility(8);
                imageView3.setVisibility(8);
                imageView4.setVisibility(8);
                imageView5.setVisibility(8);
                imageView6.setVisibility(8);
                // The stored value is compared against six fixed strings, so at most one can
                // match, and a value matching none leaves every row unmarked. A stored "amp" marks
                // the row whose views are nasBox and nas.
                if (bookViewer.parallelVersion.equals("kjv")) {
                    textView2.setTextColor(bookViewer.getResources().getColor(R.color.colorAccent));
                    imageView.setVisibility(0);
                }
                if (bookViewer.parallelVersion.equals("rsv")) {
                    textView4.setTextColor(bookViewer.getResources().getColor(R.color.colorAccent));
                    imageView4.setVisibility(0);
                }
                if (bookViewer.parallelVersion.equals("niv")) {
                    textView3.setTextColor(bookViewer.getResources().getColor(R.color.colorAccent));
                    imageView2.setVisibility(0);
                }
                if (bookViewer.parallelVersion.equals("amh")) {
                    textView.setTextColor(bookViewer.getResources().getColor(R.color.colorAccent));
                    imageView3.setVisibility(0);
                }
                if (bookViewer.parallelVersion.equals("nkjv")) {
                    textView5.setTextColor(bookViewer.getResources().getColor(R.color.colorAccent));
                    imageView5.setVisibility(0);
                }
                if (bookViewer.parallelVersion.equals("amp")) {
                    textView6.setTextColor(bookViewer.getResources().getColor(R.color.colorAccent));
                    imageView6.setVisibility(0);
                }
                // Every row gets its own VersionAndFontClickListener sharing this preferences
                // object, with a distinct code from 16 to 21 per row.
                inflate.findViewById(R.id.niv_layout).setOnClickListener(new VersionAndFontClickListener(bookViewer, sharedPreferences, 18));
                inflate.findViewById(R.id.amh_layout).setOnClickListener(new VersionAndFontClickListener(bookViewer, sharedPreferences, 17));
                inflate.findViewById(R.id.kjv_layout).setOnClickListener(new VersionAndFontClickListener(bookViewer, sharedPreferences, 16));
                inflate.findViewById(R.id.rsv_layout).setOnClickListener(new VersionAndFontClickListener(bookViewer, sharedPreferences, 19));
                inflate.findViewById(R.id.nkjv_layout).setOnClickListener(new VersionAndFontClickListener(bookViewer, sharedPreferences, 20));
                inflate.findViewById(R.id.nas_layout).setOnClickListener(new VersionAndFontClickListener(bookViewer, sharedPreferences, 21));
                BottomSheetDialog confirmDialog = bookViewer.versionDialog;
                confirmDialog.setDismissWithAnimation(true);
                // The dismiss listener is attached before the sheet is shown, so it is already in
                // place the first time the sheet closes.
                confirmDialog.setOnDismissListener(new ReviewDismissListener(bookViewer, 2));
                bookViewer.versionDialog.setContentView(inflate);
                bookViewer.versionDialog.show();
                return;
            case 2:
                // In parallel mode, if both versions are "amh" only a toast appears. If the
                // parallel version is not "amh", playback starts with isPrimaryColumn true. If
                // only the parallel version is "amh", playback starts with isPrimaryColumn false.
                if (bookViewer.isParallel) {
                    if (bookViewer.bookVersion.equals("amh") & bookViewer.parallelVersion.equals("amh")) {
                        Toast.makeText(bookViewer, "Amharic Audio Bible coming soon! Try English for now", 0).show();
                        return;
                    } else if (!bookViewer.parallelVersion.equals("amh")) {
                        bookViewer.isPrimaryColumn = true;
                        bookViewer.onPlayPressed(view);
                        return;
                    } else if (bookViewer.bookVersion.equals("amh")) {
                        return;
                    } else {
                        bookViewer.isPrimaryColumn = false;
                        bookViewer.onPlayPressed(view);
                        return;
                    }
                } else if (bookViewer.bookVersion.equals("amh")) {
                    Toast.makeText(bookViewer, "Amharic Audio Bible coming soon! Try English for now", 0).show();
                    return;
                } else {
                    bookViewer.onPlayPressed(view);
                    return;
                }
            case 3:
                // The toast appears even when no speech engine exists.
                Toast.makeText(bookViewer, "Stop", 0).show();
                try {
                    TextToSpeech textToSpeech = bookViewer.tts;
                    if (textToSpeech != null) {
                        // These flags are set whenever an engine exists, even an idle one, so
                        // resume is disabled whether or not speech was running. speechIndex is set
                        // to 1000 on every non-throwing path.
                        bookViewer.wasPaused = true;
                        bookViewer.resumeEnabled = false;
                        bookViewer.speechIndex = 1000;
                        // The visual reset runs only when speech was actually playing: verse
                        // colours are cleared, the play icon is restored and tinted with the
                        // accent colour, and the list scrolls to the top.
                        if (textToSpeech.isSpeaking()) {
                            bookViewer.tts.stop();
                            bookViewer.resetVerseColors();
                            bookViewer.playButton.setImageResource(R.drawable.ic_play);
                            bookViewer.playButton.setColorFilter(ContextCompat.getColor(bookViewer, R.color.colorAccent));
                            bookViewer.verseList.scrollToPosition(0);
                            bookViewer.speechIndex = 1000;
                        }
                    }
                    bookViewer.speechIndex = 1000;
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 4:
                // Playback is reset and isPlayingAudio is set before the chapter check, so both
                // happen even at the last chapter.
                bookViewer.resetPlayback();
                bookViewer.isPlayingAudio = true;
                int currentChapter = bookViewer.chapterNumber;
                // The chapter advances unless it equals chapterCount. For example, chapter 5 of 5
                // shows the toast and stays, while chapter 4 of 5 loads chapter 5.
                if (currentChapter != bookViewer.chapterCount) {
                    bookViewer.chapterNumber = currentChapter + 1;
                    bookViewer.getClass();
                    bookViewer.loadChapterText();
                } else {
                    Toast.makeText(bookViewer, "End of chapter", 0).show();
                }
                // The parallel header is hidden (GONE) on both outcomes.
                bookViewer.parallelHeaderLayout.setVisibility(8);
                return;
            case 5:
                bookViewer.resetPlayback();
                bookViewer.isPlayingAudio = true;
                int chapter = bookViewer.chapterNumber;
                // Chapter 1 is the lower bound: a click there only resets playback and sets
                // isPlayingAudio, and the header keeps its visibility.
                if (chapter != 1) {
                    bookViewer.chapterNumber = chapter - 1;
                    bookViewer.getClass();
                    bookViewer.parallelHeaderLayout.setVisibility(8);
                    bookViewer.loadChapterText();
                    return;
                }
                return;
            case 6:
                if (bookViewer.autoScroll) {
                    BookViewer.showVersionDialog(bookViewer, view);
                    return;
                }
                return;
            case 7:
                // Flips parallel mode. Turning it off hides both labels with INVISIBLE (4), which
                // keeps their space; turning it on refreshes both labels before showing them.
                if (bookViewer.isParallel) {
                    bookViewer.isParallel = Boolean.FALSE;
                    bookViewer.primaryVersionLabel.setVisibility(4);
                    bookViewer.secondaryVersionLabel.setVisibility(4);
                } else {
                    bookViewer.updateParallelVersionLabel();
                    bookViewer.updateVersionLabels();
                    bookViewer.isParallel = Boolean.TRUE;
                    bookViewer.primaryVersionLabel.setVisibility(0);
                    bookViewer.secondaryVersionLabel.setVisibility(0);
                }
                // The new mode is saved under "isParallel" with apply(), which writes
                // asynchronously. The reload and notifyDataSetChanged then redraw the list in the
                // new mode.
                SharedPreferences.Editor edit = bookViewer.parallelPrefs.edit();
                edit.putBoolean("isParallel", bookViewer.isParallel);
                edit.apply();
                bookViewer.loadChapterText();
                bookViewer.chapterStore.notifyDataSetChanged();
                bookViewer.refreshAd();
                return;
            default:
                // Any code outside 0 to 7 shares the current verse as plain text: the reference, a
                // newline, the verse text, a blank line, then a store listing link built from the
                // app's package name. The chooser title reuses the reference.
                String reference = bookViewer.verseReference;
                String shareText = reference + "\n" + bookViewer.verseText + "\n\nhttps://play.google.com/store/apps/details?id=" + bookViewer.getPackageName();
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", shareText);
                intent.setType("text/plain");
                bookViewer.startActivity(Intent.createChooser(intent, "Share " + reference));
                return;
        }
    }
}
