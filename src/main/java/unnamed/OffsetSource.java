/*
 * Wraps another source and delays it by a fixed offset. Before the offset, valueAt returns its
 * first bound and velocityAt its third unchanged; from the offset on, the source is queried at
 * time minus offset.
 */
package unnamed;

public final class OffsetSource implements OffsetProvider
{
    @Override
    public final boolean isInfinite() {
        return source.isInfinite();
    }

    @Override
    public final long getDuration(Bound bound, Bound bound1, Bound bound2) {
        // The total length is the source's plus the delay, so a source of 300 with an offset of
        // 100 gives 400.
        return source.getDuration(bound, bound1, bound2) + offset;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof OffsetSource)) {
            return false;
        }
        OffsetSource other = (OffsetSource) obj;
        return other.offset == offset && ObjectUtils.equalsNullSafe(other.source, source);
    }

    @Override
    public final int hashCode() {
        int i = source.hashCode();
        return i * 31 + Long.hashCode(offset);
    }

    @Override
    public final Bound velocityAt(long l, Bound bound, Bound bound1, Bound bound2) {
        if (l < offset) {
            return bound2;
        } else {
            // Shifts time back by the offset: an offset of 100 and l of 250 query the source at
            // 150.
            return source.velocityAt(l - offset, bound, bound1, bound2);
        }
    }

    @Override
    public final Bound valueAt(long l, Bound bound, Bound bound1, Bound bound2) {
        if (l < offset) {
            return bound;
        } else {
            return source.valueAt(l - offset, bound, bound1, bound2);
        }
    }

    public final OffsetProvider source;
    public final long offset;

    public OffsetSource(OffsetProvider g, long l) {
        source = g;
        offset = l;
    }
}
