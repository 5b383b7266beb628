/*
 * Copy and share buttons of one topic row. Both build the same text with the adapter's
 * buildShareText. Mode 0 puts it on the clipboard, and any other mode opens the system share
 * chooser.
 */
package app.bible.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

public final class CopyShareListener implements View.OnClickListener
{
  public final int mode;
  public final TopicAdapter adapter;
  public final TopicEntry topic;

  public CopyShareListener(TopicAdapter adapter, TopicEntry topic, int mode)
  {
    this.mode = mode;
    this.adapter = adapter;
    this.topic = topic;
  }

  @Override
  public final void onClick(View view)
  {
    switch (mode)
    {
      case 0:

        String text = adapter.buildShareText(topic.title, topic.verses);

        // The toast appears before the copy is tried, and any exception from the clipboard is
        // swallowed, so the toast shows even when copying fails.
        Toast.makeText(adapter.context, "Copied to Clipboard", Toast.LENGTH_LONG).show();

        //noinspection EmptyCatchBlock
        try {
          ClipboardManager clipboard = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
          ClipData clip = ClipData.newPlainText("WordKeeper", text);
          clipboard.setPrimaryClip(clip);
        } catch (Exception ignored) {

        }

        break;

      default:

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        String shareBody = adapter.buildShareText(topic.title, topic.verses);
        intent.putExtra(Intent.EXTRA_TEXT, shareBody);
        intent.setType("text/plain");
        // The chooser asks the user to pick the receiving app each time and is titled with the
        // topic name.
        adapter.context.startActivity(Intent.createChooser(intent, "Share " + topic.title));

        break;



    }




  }
}
