// Stands in for material's MaterialBackOrchestrator back-callback delegate: stopListening(view).
package callbacks;

import android.view.View;

public class SheetCallback {
    public void stopListening(View view) {
    }
}
