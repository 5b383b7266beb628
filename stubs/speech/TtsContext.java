// Stands in for an unidentified third-party speech helper (speech.TtsContext): BookViewer only
// builds it from a Context and keeps it inside an unused ItemClickListener.
package speech;

import android.content.Context;

public final class TtsContext {
    public final Context context;

    public TtsContext(Context context) {
        this.context = context;
    }
}
