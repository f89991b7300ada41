/*
 * Parcelable value for a named feature with a version and a fully-rolled-out flag. getVersion()
 * resolves the effective version, falling back to legacyVersion when version is -1. equals,
 * hashCode and toString use only that resolved value and never the raw fields. writeToParcel
 * writes the raw legacyVersion as field 2 and the resolved version as field 3.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class FeatureVersion extends ParcelableBase {
    public static final Parcelable.Creator<FeatureVersion> CREATOR = new VersionCreator((byte) 8);
    public final boolean isFullyRolledOut;
    public final int legacyVersion;
    public final String name;
    public final long version;

    public FeatureVersion(String name, int legacyVersion, long version, boolean isFullyRolledOut) {
        this.name = name;
        this.legacyVersion = legacyVersion;
        this.version = version;
        this.isFullyRolledOut = isFullyRolledOut;
    }

    public final long getVersion() {
        long current = this.version;
        // For example, version -1 with legacyVersion 5 yields 5, while version 7 yields 7 whatever
        // legacyVersion holds.
        return current == -1 ? this.legacyVersion : current;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FeatureVersion) {
            FeatureVersion featureVersion = (FeatureVersion) obj;
            // Instances holding (version -1, legacy 3) and (version 3, legacy 9) compare equal,
            // because both resolve to 3 and legacyVersion is never compared directly.
            if (Equality.equalsNullSafe(this.name, featureVersion.name) && getVersion() == featureVersion.getVersion() && this.isFullyRolledOut == featureVersion.isFullyRolledOut) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.name, Long.valueOf(getVersion()), Boolean.valueOf(this.isFullyRolledOut)});
    }

    @Override
    public final String toString() {
        cg3 toStringHelper = new cg3(this);
        toStringHelper.a("name", this.name);
        toStringHelper.a("version", Long.valueOf(getVersion()));
        toStringHelper.a("is_fully_rolled_out", Boolean.valueOf(this.isFullyRolledOut));
        return toStringHelper.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned here must be passed to finishHeader after all field writes. The
        // second header argument matches each value's byte width: 4 for the ints and 8 for the
        // long.
        int beginHeader = MediaTypeFactory.beginHeader(parcel, 20293);
        MediaTypeFactory.writeString(parcel, 1, this.name);
        MediaTypeFactory.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.legacyVersion);
        long version = getVersion();
        MediaTypeFactory.writeHeader(parcel, 3, 8);
        parcel.writeLong(version);
        MediaTypeFactory.writeHeader(parcel, 4, 4);
        // The boolean is stored as the int 1 or 0.
        parcel.writeInt(this.isFullyRolledOut ? 1 : 0);
        MediaTypeFactory.finishHeader(parcel, beginHeader);
    }

    /**
     * Sets legacyVersion to -1 and the flag to false. getVersion therefore returns version as
     * given, and -1 stays -1.
     */
    public FeatureVersion(long version, String name) {
        this(name, -1, version, false);
    }
}
