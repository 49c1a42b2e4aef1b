/*
 * Parcelable creator whose type picks the saved-state class to rebuild: 0 builds SavedStateA, 1
 * builds SavedStateB, 2 returns the shared EmptySavedState.EMPTY, and any other value builds
 * SavedStateD. newArray follows the same mapping, so arrays and instances stay of one class. The
 * overload without a loader passes null wherever the loader overload passes its loader.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;
import savedstate.SavedStateD;
import viewstate.EmptySavedState;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {

    public final int type;

    public SavedStateCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object[] newArray(int size) {
        Object[] array;
        // For example, type 3 or -1 gives a SavedStateD array of the requested size.
        switch (this.type) {
            case 0:
                array = new SavedStateA[size];
                return array;
            case 1:
                array = new SavedStateB[size];
                return array;
            case 2:
                array = new EmptySavedState[size];
                return array;
            default:
                array = new SavedStateD[size];
                return array;
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader loader) {
        switch (this.type) {
            case 0:
                return new SavedStateA(parcel, loader);
            case 1:
                return new SavedStateB(parcel, loader);
            case 2:
                // The nested parcelable is read so the parcel moves past it. A non-null one is
                // rejected because the shared EMPTY instance is returned instead of a new object
                // built around it.
                if (parcel.readParcelable(loader) != null) {
                    throw new IllegalStateException("superState must be null");
                }

                return EmptySavedState.EMPTY;
            default:
                return new SavedStateD(parcel, loader);
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0:
                return new SavedStateA(parcel, null);
            case 1:
                return new SavedStateB(parcel, null);
            case 2:
                if (parcel.readParcelable(null) != null) {
                    throw new IllegalStateException("superState must be null");
                }

                return EmptySavedState.EMPTY;
            default:
                return new SavedStateD(parcel, null);
        }
    }
}
