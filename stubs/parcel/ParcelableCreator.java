// Stand-in for the library's merged Parcelable.ClassLoaderCreator (kind 5 = app.ui.SavedState).
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.SavedState;

/**
 * Every kind yields SavedState here; the constructor ignores it.
 */
public class ParcelableCreator implements Parcelable.ClassLoaderCreator<SavedState> {
    public ParcelableCreator(int kind) {}

    @Override
    public SavedState createFromParcel(Parcel in, ClassLoader loader) { return new SavedState(in, loader); }

    @Override
    public SavedState createFromParcel(Parcel in) { return new SavedState(in, null); }

    @Override
    public SavedState[] newArray(int size) { return new SavedState[size]; }
}
