/*
 * Mutable record of a timeline window's media item, timing and flags, filled in one go by set. A
 * new instance starts with the shared ARRAY sentinel as uid and EMPTY_MEDIA_ITEM as media item,
 * and the static block builds that placeholder item once from empty defaults. equals and hashCode
 * cover all fifteen instance fields, so two instances filled with equal values compare and hash
 * alike.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class TimelineState {
    /**
     * Sentinel uid held until set is called; plain Object equality makes it equal only to itself.
     */
    public static final Object ARRAY = new Object();
    public static final MediaEntry EMPTY_MEDIA_ITEM;
    public LiveSettings liveConfiguration;
    public Object manifest;
    public MediaEntry mediaItem;
    public Object uid;
    public long windowStartUs;
    public long windowEndUs;
    public long defaultPositionUs;
    public long durationUs;
    public long firstPeriodIndex;
    public boolean isDynamic;
    public boolean isPlaceholder;
    public int lastPeriodIndex;
    public int positionInFirstPeriodUs;
    public long presentationStartTimeMs;
    public boolean isSeekable;

    static {
        FrameFilter frameFilter = new FrameFilter((byte) 1);
        new DrmSettingsBuilder();
        List of = Collections.EMPTY_LIST;
        ListCursor cursor = ImmutableSeq.EMPTY_CURSOR;
        ObjectArrayList objectArrayList = ObjectArrayList.EMPTY;
        LiveSettingsBuilder liveSettingsBuilder = new LiveSettingsBuilder();
        RequestInfo requestInfo = RequestInfo.EMPTY;
        Uri uri = Uri.EMPTY;
        LocalMediaInfo localMediaInfo = null;
        if (uri != null) {
            localMediaInfo = new LocalMediaInfo(uri, null, null, of, objectArrayList, -9223372036854775807L);
        }
        // Every instance shares this single placeholder MediaEntry; mediaItem holds it before set
        // and after set is passed a null item.
        EMPTY_MEDIA_ITEM = new MediaEntry("androidx.media3.common.Timeline", new ClipSettings(frameFilter), localMediaInfo,
                new LiveSettings(liveSettingsBuilder), MediaTags.EMPTY, requestInfo);

        Constants.listOf(1, 2, 3, 4, 5);
        Constants.listOf(6, 7, 8, 9, 10);
        Assert.radixKey(11);
        Assert.radixKey(12);
        Assert.radixKey(13);
        Assert.radixKey(14);
    }

    public TimelineState() {
        // hashCode calls hashCode on uid and mediaItem with no null check, and these non-null
        // starting values satisfy that.
        this.uid = ARRAY;
        this.mediaItem = EMPTY_MEDIA_ITEM;
    }

    public final boolean hasLiveConfiguration() {
        // True only after set has stored a non-null live configuration; the constructor leaves it
        // null.
        return this.liveConfiguration != null;
    }

    public final void set(Object uid, MediaEntry mediaItem, Object manifest, long windowStartUs, long windowEndUs,
            long defaultPositionUs, boolean isSeekable, boolean isDynamic, LiveSettings liveConfiguration, long durationUs,
            long firstPeriodIndex, int lastPeriodIndex, int positionInFirstPeriodUs, long presentationStartTimeMs) {
        this.uid = uid;
        // A null media item is replaced by the placeholder, so set never stores null in mediaItem.
        this.mediaItem = mediaItem != null ? mediaItem : EMPTY_MEDIA_ITEM;
        if (mediaItem != null) {
            LocalMediaInfo localMediaInfo = mediaItem.localInfo;
        }
        this.manifest = manifest;
        this.windowStartUs = windowStartUs;
        this.windowEndUs = windowEndUs;
        this.defaultPositionUs = defaultPositionUs;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        this.liveConfiguration = liveConfiguration;
        this.durationUs = durationUs;
        this.firstPeriodIndex = firstPeriodIndex;
        this.lastPeriodIndex = lastPeriodIndex;
        this.positionInFirstPeriodUs = positionInFirstPeriodUs;
        this.presentationStartTimeMs = presentationStartTimeMs;
        // Each call to set clears isPlaceholder; nothing in this class sets it to true.
        this.isPlaceholder = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses getClass rather than instanceof, so only exact TimelineState instances can be
        // equal.
        if (obj == null || !TimelineState.class.equals(obj.getClass())) {
            return false;
        }
        TimelineState timelineState = (TimelineState) obj;
        // Object fields use Objects.equals, which accepts nulls; primitive fields are compared
        // with ==.
        return Objects.equals(this.uid, timelineState.uid) && Objects.equals(this.mediaItem, timelineState.mediaItem) && Objects.equals(this.manifest, timelineState.manifest) && Objects.equals(this.liveConfiguration, timelineState.liveConfiguration) && this.windowStartUs == timelineState.windowStartUs && this.windowEndUs == timelineState.windowEndUs && this.defaultPositionUs == timelineState.defaultPositionUs && this.isSeekable == timelineState.isSeekable && this.isDynamic == timelineState.isDynamic && this.isPlaceholder == timelineState.isPlaceholder && this.durationUs == timelineState.durationUs && this.firstPeriodIndex == timelineState.firstPeriodIndex && this.lastPeriodIndex == timelineState.lastPeriodIndex && this.positionInFirstPeriodUs == timelineState.positionInFirstPeriodUs && this.presentationStartTimeMs == timelineState.presentationStartTimeMs;
    }

    @Override
    public final int hashCode() {
        // Starts from 7 * 31 = 217 plus the uid hash, then multiplies by 31 before each next
        // field.
        int result = (this.uid.hashCode() + 217) * 31;
        result = (this.mediaItem.hashCode() + result) * 31;
        Object manifest = this.manifest;
        result = (result + (manifest == null ? 0 : manifest.hashCode())) * 31;
        LiveSettings liveSettings = this.liveConfiguration;
        result = (result + (liveSettings != null ? liveSettings.hashCode() : 0)) * 31;
        long windowStart = this.windowStartUs;
        long windowEnd = this.windowEndUs;
        long defaultPosition = this.defaultPositionUs;
        // Each long is folded to an int by XOR-ing its high 32 bits into the low ones, as
        // Long.hashCode does; for example 2^32 + 5 folds to 1 ^ 5 = 4. Booleans add 1 or 0.
        result = ((((((result + (int) (windowStart ^ windowStart >>> 32)) * 31 + (int) (windowEnd ^ windowEnd >>> 32)) * 31
                + (int) (defaultPosition ^ defaultPosition >>> 32)) * 31 + (this.isSeekable ? 1 : 0)) * 31
                + (this.isDynamic ? 1 : 0)) * 31 + (this.isPlaceholder ? 1 : 0)) * 31;
        long duration = this.durationUs;
        long firstPeriod = this.firstPeriodIndex;
        // The int fields lastPeriodIndex and positionInFirstPeriodUs are added as they are,
        // without folding.
        result = ((((result + (int) (duration ^ duration >>> 32)) * 31 + (int) (firstPeriod ^ firstPeriod >>> 32)) * 31
                + this.lastPeriodIndex) * 31 + this.positionInFirstPeriodUs) * 31;
        long presentationStart = this.presentationStartTimeMs;
        // The last field is added without a trailing multiply by 31.
        return result + (int) (presentationStart ^ presentationStart >>> 32);
    }
}
