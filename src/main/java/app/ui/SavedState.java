/*
 * Saved view state that carries one Bundle after the superclass's state. The parcel constructor
 * reads it and writeToParcel writes it, in that same order.
 */
package app.ui;

import parcel.ParcelableCreator;
import androidx.customview.view.AbsSavedState;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class SavedState extends AbsSavedState {

  public static final Parcelable.Creator<SavedState> CREATOR = new ParcelableCreator(5);
  public Bundle state;

  public SavedState(Parcel parcel, ClassLoader classLoader) {
    super(parcel, classLoader);
    this.state = parcel.readBundle(classLoader);
  }

  @Override // androidx.customview.view.AbsSavedState, android.os.Parcelable
  public final void writeToParcel(Parcel parcel, int i) {
    super.writeToParcel(parcel, i);
    parcel.writeBundle(this.state);
  }

  /**
   * Constructor used when saving. The state field stays null until the caller assigns it.
   */
  public SavedState(Parcelable parcelable) {
    super(parcelable);
  }
}
