package savedstate;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.SavedStateCreator;

import viewstate.EmptySavedState;

/**
 * A view's saved state, made by SavedStateCreator type 3.
 */
public class SavedStateD extends EmptySavedState {
    /**
     * Type 3 makes the shared creator rebuild this class, both in createFromParcel and in
     * newArray.
     */
    public static final Parcelable.Creator CREATOR = new SavedStateCreator(3);

    public SavedStateD(Parcelable superState) {
        super(superState);
    }

    public SavedStateD(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
