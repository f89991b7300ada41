/*
 * Three-part version number that can be sorted, compared, hashed, printed as major.minor.patch and
 * sent through an Android Parcel; the parcel constructor and writeToParcel must keep the same
 * major, minor, patch order, or values would be read into the wrong fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SemanticVersion implements Comparable, Parcelable {
    public static final Parcelable.Creator<SemanticVersion> CREATOR = new ParcelCreator((byte) 8);
    public final int major;
    public final int minor;
    public final int patch;

    static {
        IndexUtils.toFieldKey(0);
        IndexUtils.toFieldKey(1);
        IndexUtils.toFieldKey(2);
    }

    public SemanticVersion(Parcel parcel) {
        this.major = parcel.readInt();
        this.minor = parcel.readInt();
        this.patch = parcel.readInt();
    }

    @Override // java.lang.Comparable
    public int compareTo(Object other) {
        SemanticVersion semanticVersion = (SemanticVersion) other;
        // Compares major first, then minor, then patch, and returns the first nonzero difference;
        // e.g. 1.2.3 against 1.4.0 gives 2 − 4 = −2, so 1.2.3 sorts first.
        int i = this.major - semanticVersion.major;
        if (i == 0) {
            i = this.minor - semanticVersion.minor;
            if (i == 0) {
                return this.patch - semanticVersion.patch;
            }
        }
        return i;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null && SemanticVersion.class == other.getClass()) {
            SemanticVersion semanticVersion = (SemanticVersion) other;
            if (this.major != semanticVersion.major || this.minor != semanticVersion.minor || this.patch != semanticVersion.patch) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Example: 1.2.3 hashes to (1·31 + 2)·31 + 3 = 1026; this agrees with equals, since both
        // use only the three numbers.
        return (((this.major * 31) + this.minor) * 31) + this.patch;
    }

    @Override // java.lang.Object
    public String toString() {
        return this.major + "." + this.minor + "." + this.patch;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.major);
        dest.writeInt(this.minor);
        dest.writeInt(this.patch);
    }
}
