/*
 * Scope given to content that is laid out under known constraints. It holds a density and a packed
 * constraints value, converts the maximum width to dp, and appends an alignment modifier to a
 * given modifier. Equality and hash both use density and constraints together.
 */
package unnamed;

public final class BoxConstraintsScope implements BoxScope {
    public final long constraints;
    public final Density density;

    public BoxConstraintsScope(DensityImpl density, long j) {
        this.density = density;
        this.constraints = j;
    }

    @Override // unnamed.BoxScope
    public final Modifier align(Modifier modifier, BiasAlignment biasAlignment) {
        return modifier.then(new BoxConstraintsModifier(biasAlignment, false));
    }

    /**
     * Converts the bounded maximum width from pixels to dp through the density. When the
     * constraints leave width unbounded, it returns positive infinity instead of a finite size.
     */
    public final float maxWidth() {
        int maxWidthOf;
        long j = this.constraints;
        if (ConstraintsUtil.isMaxWidthBounded(j)) {
            maxWidthOf = ConstraintsUtil.maxWidthOf(j);
            return this.density.toDp(maxWidthOf);
        }
        return Float.POSITIVE_INFINITY;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof BoxConstraintsScope) {
            BoxConstraintsScope boxConstraintsScope = (BoxConstraintsScope) obj;
            if (EffectRunner.equalsNullSafe(this.density, boxConstraintsScope.density) && ConstraintsUtil.equalsValue(this.constraints, boxConstraintsScope.constraints)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int density = this.density.hashCode();
        long j = this.constraints;
        // Multiplies the density hash by 31 and adds the constraints hash, so hashing covers the
        // same two fields that equals compares.
        return Long.hashCode(j) + (density * 31);
    }

    @Override
    public final String toString() {
        String str;
        str = ConstraintsUtil.toConstraintString(this.constraints);
        return "BoxWithConstraintsScopeImpl(density=" + this.density + ", constraints=" + str + ")";
    }
}
