/*
 * Immutable value holding two time, effect, index and header groups plus position, size and end.
 * equals compares the primitive fields first, because they are cheap. It then compares the object
 * fields. hashCode covers the same ten fields, so equal snapshots hash alike.
 */
package unnamed;

import java.util.Objects;

public final class OverlaySnapshot {
    public final long secondTime;
    public final long end;
    public final long firstTime;
    public final int firstIndex;
    public final EffectData firstEffect;
    public final int secondIndex;
    public final HeaderData position;
    public final long size;
    public final HeaderData firstHeader;
    public final EffectData secondEffect;

    public OverlaySnapshot(long firstTime, EffectData firstEffect, int firstIndex, HeaderData firstHeader, long secondTime, EffectData secondEffect, int secondIndex, HeaderData position, long size, long end) {
        this.firstTime = firstTime;
        this.firstEffect = firstEffect;
        this.firstIndex = firstIndex;
        this.firstHeader = firstHeader;
        this.secondTime = secondTime;
        this.secondEffect = secondEffect;
        this.secondIndex = secondIndex;
        this.position = position;
        this.size = size;
        this.end = end;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || OverlaySnapshot.class != obj.getClass()) {
            return false;
        }
        OverlaySnapshot overlaySnapshot = (OverlaySnapshot) obj;
        // Only the exact class matches. firstEffect is compared with its own equals, so it must be
        // non-null. firstHeader, secondEffect and position go through Objects.equals, where two
        // nulls count as equal.
        return this.firstTime == overlaySnapshot.firstTime && this.firstIndex == overlaySnapshot.firstIndex && this.secondTime == overlaySnapshot.secondTime && this.secondIndex == overlaySnapshot.secondIndex && this.size == overlaySnapshot.size && this.end == overlaySnapshot.end && this.firstEffect.equals(overlaySnapshot.firstEffect) && Objects.equals(this.firstHeader, overlaySnapshot.firstHeader) && Objects.equals(this.secondEffect, overlaySnapshot.secondEffect) && Objects.equals(this.position, overlaySnapshot.position);
    }

    @Override
    public final int hashCode() {
        // Objects.hash boxes the primitives and hashes all ten fields in constructor order.
        return Objects.hash(Long.valueOf(this.firstTime), this.firstEffect, Integer.valueOf(this.firstIndex), this.firstHeader, Long.valueOf(this.secondTime), this.secondEffect, Integer.valueOf(this.secondIndex), this.position, Long.valueOf(this.size), Long.valueOf(this.end));
    }
}
