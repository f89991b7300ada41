/*
 * Insets with a fixed left and top and zero right and bottom; density and layout direction are
 * ignored. Only left and top take part in equality and hashing.
 */
package unnamed;

public final class FixedInsets implements WindowInsets2 {
    public final int left;
    public final int top;

    public FixedInsets(final int left, final int top) {
        this.left = left;
        this.top = top;
    }
    
    @Override
    public final int getBottom(final Density density) {
        return 0;
    }
    
    @Override
    public final int getLeft(final Density density, final LayoutDirection layoutDirection) {
        return this.left;
    }
    

    @Override
    public final int getRight(final Density density, final LayoutDirection layoutDirection) {
        return 0;
    }
    

    @Override
    public final int getTop(final Density density) {
        return this.top;
    }
    

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (!(o instanceof FixedInsets)) {
                return false;
            }
            final FixedInsets fixedInsets = (FixedInsets)o;
            if (this.left != fixedInsets.left) {
                return false;
            }
            if (this.top != fixedInsets.top) {
                return false;
            }
        }
        // Reached when o is this same object or when both left and top match.
        return true;
    }
    

    @Override
    public final int hashCode() {
        // Equals the list-style hash of left, top, 0 and 0, that is ((left*31+top)*31+0)*31+0. For
        // left 2 and top 3 this gives 65*961 = 62465.
        return (this.left * 31 + this.top) * 961;
    }
    
    @Override
    public final String toString() {
        return HashCombiner.concat("Insets(left=", left, ", top=", top, ", right=0, bottom=0)");
    }
}
