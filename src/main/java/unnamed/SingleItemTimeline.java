/*
 * Timeline with a single period whose window is a placeholder for its one media item.
 */
package unnamed;

public final class SingleItemTimeline extends MediaTimeline {
    public final PlayableItem mediaItem;

    public SingleItemTimeline(PlayableItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    @Override
    public final int getPeriodCount() {
        return 1;
    }

    @Override
    public final TimelineState getWindow(int windowIndex, TimelineState window, long defaultPositionProjection) {
        // The window index is ignored, so every index fills the caller's window object with the
        // same item and marks it as a placeholder.
        window.set(TimelineState.PLACEHOLDER_UID, this.mediaItem, null, -9223372036854775807L, -9223372036854775807L, -9223372036854775807L, false, true, null, 0L, -9223372036854775807L, 0, 0, 0L);
        window.isPlaceholder = true;
        return window;
    }

}
