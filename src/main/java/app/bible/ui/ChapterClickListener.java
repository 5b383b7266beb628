/*
 * Click handler shared by two lists. In mode 0 the owner is a ColorAdapter and position is the
 * chosen highlight code: each selected note gets that code, which is saved through the repository
 * and the store and set on the item, and then the selection is cleared. In any other mode the
 * owner is a ChapterAdapter, position is a row in its chapters, and BookViewer opens at that
 * chapter.
 */
package app.bible.ui;

import android.content.Intent;
import android.view.View;

import com.dalvitra.amharicbible.BookViewer;
import com.dalvitra.amharicbible.SelectChapter;

public final class ChapterClickListener implements View.OnClickListener
{
  public final int mode;
  public final int position;
  public final Object owner;

  public ChapterClickListener(int position, int mode, Object owner)
  {
    this.mode = mode;
    this.owner = owner;
    this.position = position;
  }

  @Override
  public final void onClick(View view)
  {
    switch (mode)
    {
      case 0:

        ColorAdapter colorAdapter = (ColorAdapter) owner;

        // selectedIndices holds Integer positions into topics, so a swatch with code 3 writes "3"
        // as the highlight of every selected verse.
        for (int i = 0; i < colorAdapter.selectedIndices.size(); i++)
        {
          NoteItem selectedItem  = (NoteItem) colorAdapter.topics.get((Integer) colorAdapter.selectedIndices.get(i));

          colorAdapter.repository.updateNotesAll(String.valueOf(colorAdapter.chapter),

            colorAdapter.bookName,

            selectedItem.verse, String.valueOf(position));


          selectedItem.highlight = String.valueOf(position);

          System.currentTimeMillis();

          colorAdapter.store.insertHighlightWithTime(String.valueOf(colorAdapter.chapter),

            colorAdapter.bookName,

            selectedItem.verse, colorAdapter.version, colorAdapter.bookId,

            String.valueOf(position), selectedItem.text, String.valueOf(colorAdapter.chapterCount));

        }


        // Runs once after every selected verse has been written, even when nothing was selected.
        colorAdapter.listener.clearSelection();

        break;

      default:

        ChapterAdapter chapterAdapter = (ChapterAdapter) owner;

        Intent intent = new Intent(chapterAdapter.activity, BookViewer.class);

        intent.putExtra("bookName", SelectChapter.bookName);
        intent.putExtra("bookNumber", chapterAdapter.bookNumber);

        intent.putExtra("chapterNumber", ((ChapterEntry) chapterAdapter.chapters.get(position)).chapterNumber);
        intent.putExtra("chapterCount", chapterAdapter.chapterCount);
        intent.putExtra("bookVersion", SelectChapter.bookVersion);

        // With CLEAR_TOP, if a BookViewer is already in the task, the activities above it are
        // closed instead of another copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        chapterAdapter.activity.startActivity(intent);

        break;


    }


  }
}
