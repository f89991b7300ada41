/*
 * Immutable value holding an amount, a message and two optional pin strings. Equality, hashing and
 * toString cover all four fields.
 */
package unnamed;

public final class SparksInfo {
    public static final Companion Companion = new Companion();
    public final int amount;
    public final String message;
    public final String pinnedFrom;
    public final String pinnedUntil;

    public SparksInfo(String str, int i, String str2, int i2, String str3) {
        // Each bit of mask i marks one argument as present: 1 amount, 2 message, 4 pinnedFrom, 8
        // pinnedUntil. Absent arguments default to 0, an empty string or null. Example: mask 3
        // keeps amount and message and leaves both pins null.
        this.amount = (i & 1) == 0 ? 0 : i2;
        this.message = (i & 2) == 0 ? "" : str;
        if ((i & 4) == 0) {
            this.pinnedFrom = null;
        } else {
            this.pinnedFrom = str2;
        }
        if ((i & 8) == 0) {
            this.pinnedUntil = null;
        } else {
            this.pinnedUntil = str3;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SparksInfo)) {
            return false;
        }
        SparksInfo sparksInfo = (SparksInfo) obj;
        if (this.amount != sparksInfo.amount) {
            return false;
        }
        if (!ApiRoutes.equalsNullSafe(this.message, sparksInfo.message)) {
            return false;
        }
        if (!ApiRoutes.equalsNullSafe(this.pinnedFrom, sparksInfo.pinnedFrom)) {
            return false;
        }
        return ApiRoutes.equalsNullSafe(this.pinnedUntil, sparksInfo.pinnedUntil);
    }

    @Override
    public final int hashCode() {
        // Combines the fields in declaration order with multiplier 31, counting a null pin as 0.
        // Equal objects hash equally because equals compares the same four fields.
        int g = HashCombiner.combine(Integer.hashCode(this.amount) * 31, 31, this.message);
        String str = this.pinnedFrom;
        int intValue = (g + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.pinnedUntil;
        return intValue + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SparksInfo(amount=");
        sb.append(this.amount);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", pinnedFrom=");
        return Strings.appendAndBuild(sb, this.pinnedFrom, ", pinnedUntil=", this.pinnedUntil, ")");
    }
}
