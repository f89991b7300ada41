/*
 * Saved state that stores one nested Parcelable after the superclass's own data. The read order in
 * the Parcel constructor must match the write order in writeToParcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PagerSavedState extends s0 {
    public static final Parcelable.Creator<PagerSavedState> CREATOR = new mx6((byte) 1);
    public Parcelable childState;

    public PagerSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        if (classLoader == null) {
            // When no loader is supplied, the loader of w26 unmarshals the child state.
            classLoader = w26.class.getClassLoader();
        }
        this.childState = parcel.readParcelable(classLoader);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeParcelable(this.childState, 0);
    }

    public PagerSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
