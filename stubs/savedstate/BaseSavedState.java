// Stand-in for androidx.customview.view.AbsSavedState (served) under its used name.
package savedstate;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public class BaseSavedState extends AbsSavedState {
    public BaseSavedState(Parcel source, ClassLoader loader) { super(source, loader); }

    public BaseSavedState(Parcelable superState) { super(superState); }
}
