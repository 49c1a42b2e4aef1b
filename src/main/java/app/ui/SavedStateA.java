package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import viewstate.EmptySavedState;

/**
 * A view's saved state, made by SavedStateCreator type 0.
 */
public class SavedStateA extends EmptySavedState {
    public static final Parcelable.Creator CREATOR = new SavedStateCreator(0);

    public SavedStateA(Parcelable superState) {
        super(superState);
    }

    public SavedStateA(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
