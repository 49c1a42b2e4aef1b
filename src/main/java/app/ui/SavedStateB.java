package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import viewstate.EmptySavedState;

/**
 * A view's saved state, made by SavedStateCreator type 1.
 */
public class SavedStateB extends EmptySavedState {
    public static final Parcelable.Creator CREATOR = new SavedStateCreator(1);

    public SavedStateB(Parcelable superState) {
        super(superState);
    }

    public SavedStateB(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
