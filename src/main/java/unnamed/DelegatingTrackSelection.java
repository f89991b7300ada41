/*
 * Wraps another TrackChooser and pairs it with its own TrackSet. Every selection, load and
 * playback call is forwarded to the delegate. The track set and format lookups use this object's
 * trackGroup: the delegate supplies group indices, and those indices select entries from
 * trackGroup.formats. Equality and hashing combine both fields.
 */
package unnamed;

import java.util.List;

public final class DelegatingTrackSelection implements TrackChooser {
    /**
     * Source of all selection state; the wrapper keeps none of its own.
     */
    public final TrackChooser delegate;
    /**
     * Returned by getTrackSet and indexed by getFormat and getSelectedFormat, so its formats array
     * must cover every group index the delegate can return.
     */
    public final TrackSet trackGroup;

    public DelegatingTrackSelection(final TrackChooser delegate, final TrackSet trackGroup) {
        this.delegate = delegate;
        this.trackGroup = trackGroup;
    }

    @Override
    public final boolean blockTrack(final int n, final long n2) {
        return this.delegate.blockTrack(n, n2);
    }

    @Override
    public final void updateSelection(final long n, final long n2, final long n3, final List list, final ChunkCursor[] array) {
        this.delegate.updateSelection(n, n2, n3, (List)list, array);
    }

    @Override
    public final TrackSet getTrackSet() {
        return this.trackGroup;
    }

    @Override
    public final int getSelectedIndex() {
        return this.delegate.getSelectedIndex();
    }

    @Override
    public final void disable() {
        this.delegate.disable();
    }

    @Override
    public final boolean equals(final Object o) {
        // Two wrappers are equal only when their delegates are equal and their track groups are
        // equal; anything else, null included, gives false.
        if (this.isSameSelection(o) && o instanceof DelegatingTrackSelection) {
            final DelegatingTrackSelection other = (DelegatingTrackSelection)o;
            return this.trackGroup.equals(other.trackGroup);
        }
        return false;
    }

    @Override
    public final boolean shouldCancelLoad(final long n, final LoadChunk chunk, final List list) {
        return this.delegate.shouldCancelLoad(n, chunk, list);
    }

    @Override
    public final void onPlayWhenReadyChanged(final boolean b) {
        this.delegate.onPlayWhenReadyChanged(b);
    }

    @Override
    public final TrackFormat getFormat(final int n) {
        // The delegate turns selection index n into a group index, which then picks the format
        // from this wrapper's group. For example, if the delegate maps 1 to group index 3, the
        // result is trackGroup.formats[3].
        final int j = this.delegate.getGroupIndex(n);
        return this.trackGroup.formats[j];
    }

    @Override
    public final int hashCode() {
        // Built from the same two fields that equals compares, so equal wrappers hash alike:
        // delegate hash times 31, plus the group hash.
        return this.delegate.hashCode() * 31 + this.trackGroup.hashCode();
    }

    @Override
    public final void enable() {
        this.delegate.enable();
    }

    @Override
    public final int getGroupIndex(final int n) {
        return this.delegate.getGroupIndex(n);
    }

    @Override
    public final int evaluateQueueSize(final long n, final List list) {
        return this.delegate.evaluateQueueSize(n, (List)list);
    }

    @Override
    public final void onRebuffer() {
        this.delegate.onRebuffer();
    }

    @Override
    public final int length() {
        return this.delegate.length();
    }

    @Override
    public final int getSelectedGroupIndex() {
        return this.delegate.getSelectedGroupIndex();
    }

    @Override
    public final TrackFormat getSelectedFormat() {
        // Uses the same path as getFormat, starting from the delegate's currently selected group
        // index rather than a caller-given index.
        final int m = this.delegate.getSelectedGroupIndex();
        return this.trackGroup.formats[m];
    }

    @Override
    public final int getSelectionReason() {
        return this.delegate.getSelectionReason();
    }

    @Override
    public final boolean isBlocked(final int n, final long n2) {
        return this.delegate.isBlocked(n, n2);
    }

    @Override
    public final void onPlaybackSpeed(final float n) {
        this.delegate.onPlaybackSpeed(n);
    }

    @Override
    public final Object getSelectionData() {
        return this.delegate.getSelectionData();
    }

    @Override
    public final void onDiscontinuity() {
        this.delegate.onDiscontinuity();
    }

    @Override
    public final void onReset() {
        this.delegate.onReset();
    }

    @Override
    public final int indexOf(final int n) {
        return this.delegate.indexOf(n);
    }

    // Equal when both wrap equal selections; the track group is compared in equals.
    public final boolean isSameSelection(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DelegatingTrackSelection)) {
            return false;
        }
        final DelegatingTrackSelection other = (DelegatingTrackSelection)o;
        return this.delegate.equals(other.delegate);
    }
}
