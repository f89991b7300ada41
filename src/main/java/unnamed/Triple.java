/*
 * Immutable holder of three values, with value-based equals and hashCode and a "(a, b, c)"
 * toString.
 */
package unnamed;

import java.io.Serializable;

public final class Triple implements Serializable {
    public final Object first;
    public final Object second;
    public final Object third;

    public Triple(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // first and second compare null-safe through ApiRoutes.equalsNullSafe. third is
            // compared with its own equals and so must be non-null.
            return (obj instanceof Triple) && ApiRoutes.equalsNullSafe(this.first, ((Triple) obj).first) && ApiRoutes.equalsNullSafe(this.second, ((Triple) obj).second) && this.third.equals(((Triple) obj).third);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object obj = this.first;
        int firstHash = (obj == null ? 0 : obj.hashCode()) * 31;
        Object obj2 = this.second;
        // The hash is (h1 * 31 + h2) * 31 + h3, with a null first or second counted as 0. For
        // example, hashes 1, 2 and 3 give (31 + 2) * 31 + 3 = 1026.
        return this.third.hashCode() + ((firstHash + (obj2 != null ? obj2.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "(" + this.first + ", " + this.second + ", " + this.third + ")";
    }
}
