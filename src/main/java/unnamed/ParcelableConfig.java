/*
 * Immutable value of nine fields: three ints, two longs, two strings and two more ints. It is
 * written to a Parcel as numbered entries 1 to 9 inside an object header. The static CREATOR is an
 * IndexedCreator with variant 17.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableConfig
        extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableConfig> CREATOR = new IndexedCreator((byte) 17);
    public final int versionCode;
    public final int lastUpdated;
    public final int flags;
    public final long startTime;
    public final long endTime;
    public final String title;
    public final String message;
    public final int priority;
    public final int status;

    public ParcelableConfig(int n, int n2, int n3, long l, long l2, String string2, String string3, int n4, int n5) {
        this.versionCode = n;
        this.lastUpdated = n2;
        this.flags = n3;
        this.startTime = l;
        this.endTime = l2;
        this.title = string2;
        this.message = string3;
        this.priority = n4;
        this.status = n5;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // The value returned when the header opens must be passed to finishObjectHeader at the end
        // to close the object.
        int n2 = CoroutineSingletons2.beginObjectHeader(parcel, 20293);
        // Each fixed-size field is preceded by a header holding its entry number and byte size: 4
        // for ints, 8 for longs. Changing either one changes the written layout.
        CoroutineSingletons2.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        CoroutineSingletons2.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.lastUpdated);
        CoroutineSingletons2.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.flags);
        CoroutineSingletons2.writeHeader(parcel, 4, 8);
        parcel.writeLong(this.startTime);
        CoroutineSingletons2.writeHeader(parcel, 5, 8);
        parcel.writeLong(this.endTime);
        // The two strings go through writeString with entry numbers 6 and 7 instead of a size
        // header.
        CoroutineSingletons2.writeString(parcel, 6, this.title);
        CoroutineSingletons2.writeString(parcel, 7, this.message);
        CoroutineSingletons2.writeHeader(parcel, 8, 4);
        parcel.writeInt(this.priority);
        CoroutineSingletons2.writeHeader(parcel, 9, 4);
        parcel.writeInt(this.status);
        CoroutineSingletons2.finishObjectHeader(parcel, n2);
    }
}
