/*
 * Serves one media item of fixed duration. prepareSourceInternal publishes a static timeline built
 * from durationUs and the current item. createPeriod builds an ExternalMediaPeriod from the item's
 * URI and MIME type. setMediaItem can swap the item; reading and writing it are synchronized on
 * this source.
 */
package unnamed;

public final class SingleItemMediaSource extends AbstractMediaSource {
    public final long durationUs;
    public final ErrorReporter dataSourceFactory;
    public MediaItemInfo mediaItem;

    public SingleItemMediaSource(MediaItemInfo mediaItem, long durationUs, ErrorReporter dataSourceFactory) {
        this.mediaItem = mediaItem;
        this.durationUs = durationUs;
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public final MediaPeriodHandle createPeriod(MediaPeriodKey periodKey, ClipCallbacks clipCallbacks, long startPositionUs) {
        PlaybackProperties properties = getMediaItem().playbackProperties;
        properties.getClass();
        // A missing MIME type makes checkNotNull fail here with the given message before any
        // period is built.
        Assertions2.checkNotNull("Externally loaded mediaItems require a MIME type.", properties.mimeType);
        return new ExternalMediaPeriod(properties.uri, properties.mimeType, dataSourceFactory);
    }

    @Override
    public final synchronized MediaItemInfo getMediaItem() {
        return mediaItem;
    }

    @Override
    public final void prepareSourceInternal(TransferObserver transferObserver) {
        Object periodUid = StaticTimeline.periodUid;
        MediaItemInfo item = getMediaItem();
        // durationUs fills both duration slots, and the item is read once through the synchronized
        // getter.
        refreshTimeline(new StaticTimeline(-9223372036854775807L, -9223372036854775807L, this.durationUs, this.durationUs, 0L, 0L, true, false, false, null, item, null));
    }

    @Override
    public final synchronized void setMediaItem(MediaItemInfo mediaItem) {
        this.mediaItem = mediaItem;
    }
}
