package viewstate;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.SavedStateCreator;

/**
 * A view's saved state over its parent's; EMPTY stands for a parent with nothing saved.
 */
public class EmptySavedState implements Parcelable {
    /**
     * Its null parent is written as null, and the reading constructor turns null back into EMPTY.
     */
    public static final EmptySavedState EMPTY = new EmptySavedState(null);
    public static final Parcelable.Creator CREATOR = new SavedStateCreator(2);

    public final Parcelable superState;

    protected EmptySavedState(Parcelable superState) {
        this.superState = superState;
    }

    /** Reads the parent's state; none reads as EMPTY. */
    protected EmptySavedState(Parcel source, ClassLoader loader) {
        // The loader is needed to rebuild a parent state of an app class.
        Parcelable state = source.readParcelable(loader);
        this.superState = state != null ? state : EMPTY;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // EMPTY writes null here, which reads back as the same EMPTY instance.
        dest.writeParcelable(superState, flags);
    }
}
