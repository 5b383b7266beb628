/*
 * Listens for the ads SDK's initialization-complete callback and, when it fires, reads one static
 * field of a screen class chosen by type. The values read are discarded, because only the access
 * itself matters.
 */
package app.bible.ui;

import com.dalvitra.amharicbible.BookViewer;
import com.dalvitra.amharicbible.Highlights;
import com.dalvitra.amharicbible.MainActivity;
import com.dalvitra.amharicbible.SelectChapter;
import com.dalvitra.amharicbible.UserProfile;
import com.dalvitra.amharicbible.VerseOfTheDay;
import com.dalvitra.amharicbible.myquiz.QuizActivity;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class StaticInitTrigger implements OnInitializationCompleteListener {
    /**
     * 0 BookViewer, 1 Highlights, 2 MainActivity, 3 SelectChapter, 4 UserProfile, 5 VerseOfTheDay;
     * any other value selects QuizActivity.
     */
    public final int type;

    public StaticInitTrigger(int type) {
        this.type = type;
    }

    @Override
    public final void onInitializationComplete(Object status) {
        // The status argument is ignored; type alone decides which field is read.
        touchStatics();
    }

    // Reads a static field so that the selected class gets initialized.
    public final void touchStatics() {
        switch (this.type) {
            case 0:
                int defaultIndex = BookViewer.DEFAULT_INDEX;
                return;
            case 1:
                int sentinel = Highlights.sentinel;
                return;
            case 2:
                int mainValue = MainActivity.defaultValue;
                return;
            case 3:
                String name = SelectChapter.bookName;
                return;
            case 4:
                int profileValue = UserProfile.defaultValue;
                return;
            case 5:
                int defaultPosition = VerseOfTheDay.DEFAULT_POSITION;
                return;
            default:
                int quizValue = QuizActivity.defaultValue;
                return;
        }
    }
}
