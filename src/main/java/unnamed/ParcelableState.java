package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableState extends BaseParcelable {
    public static final Parcelable.Creator<ParcelableState> CREATOR = new ParcelableStateCreator((byte) 3);

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Throws NullPointerException for a null parcel before anything is written.
        parcel.getClass();
        // Writes only an empty object header; this type carries no fields.
        tw3.M(parcel, tw3.L(parcel, 20293));
    }
}
