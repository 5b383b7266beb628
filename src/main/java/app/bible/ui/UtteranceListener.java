package app.bible.ui;

import android.speech.tts.TextToSpeech;

import com.dalvitra.amharicbible.BookViewer;

import app.data.NextQuestionTask;

/**
 * Utterance ids are verse numbers as strings, except "verse start", which scrolls to verse "0", and
 * "verse resume" (the pause before resumed verses), which marks nothing.
 */
public final class UtteranceListener implements TextToSpeech.OnUtteranceCompletedListener
{
  public final BookViewer viewer;

  public UtteranceListener(BookViewer viewer)
  {
    this.viewer = viewer;
  }

  @Override
  public final void onUtteranceCompleted(String utteranceId)
  {



    viewer.resumeEnabled = true;

    if (viewer.tts != null)
    {
      if (viewer.tts.isSpeaking())
      {
        if (utteranceId.equals("verse start"))
        {
          viewer.scrollToVerse("0");
        }
        else if (!utteranceId.equals("verse resume"))
        {
          viewer.scrollToVerse(utteranceId.trim());
        }
      }


      // The id equal to verses.size() is the last verse. It starts the next task unless a pause
      // was recorded, which is consumed instead.
      if (utteranceId.equals(String.valueOf(viewer.verses.size())))
      {
        if (viewer.wasPaused)
        {
          viewer.wasPaused = false;
          return;
        }

        viewer.runOnUiThread(new NextQuestionTask(this, 16));
      }
    }
  }
}
