// Stand-in for appcompat AppCompatSpinner with its internal popup.
package widget;

import android.content.Context;
import android.view.View;

public class SpinnerView extends View {
    public Popup popup = new Popup();

    public SpinnerView(Context context) { super(context); }

    public Popup getInternalPopup() { return popup; }

    public static class Popup {
        /**
         * Always reports hidden, and show does nothing; appcompat's popup opens and reports its
         * window.
         */
        public boolean isShowing() { return false; }
        public void show(int textDirection, int textAlignment) {}
    }
}
