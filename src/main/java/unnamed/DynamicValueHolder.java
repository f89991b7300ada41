/*
 * Resolves to the current value of state and ignores the context passed in. Two holders are equal
 * only when they wrap the very same state object.
 */
package unnamed;

public final class DynamicValueHolder implements ValueResolver {
    public final db5 state;

    public DynamicValueHolder(db5 state) {
        this.state = state;
    }

    @Override
    public final Object a(ResolverContext context) {
        return state.getValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DynamicValueHolder)) return false;
        DynamicValueHolder o = (DynamicValueHolder) obj;
        return state == o.state;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, because identical state objects always give the same hash.
        return state.hashCode();
    }

    @Override
    public final String toString() {
        return "DynamicValueHolder(state=" + state + ")";
    }
}
