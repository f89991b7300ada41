/*
 * Wraps an ExoPlayer playing one source URL and reacts to adaptation events. applyEvent counts
 * step events in a shared PlaybackStepStats, then either reloads the media item with a live target
 * offset or caps the player's maximum video bitrate from the selected variant. flushStats turns
 * the accumulated counters and per-rendition entries into a JSON body, hands it to the listener
 * and clears them, so each report covers only what happened since the previous successful flush.
 * selectVariant reads the format the player is currently showing and resolves it into a
 * VideoVariant of bitrate, height and frame rate.
 */
package unnamed;

import android.net.Uri;
import android.os.SystemClock;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class PlaybackReporter {
    public final ExoPlayer player;
    public final String sourceUrl;
    public final Action listener;
    public final TrackSelectionState trackSelection;
    public final PlaybackStepStats stats;
    public final long createdAtMs;
    /**
     * Buffer bounds in milliseconds, used only when computing the live target offset on a reload;
     * they start at 16000 and 3000.
     */
    public long maxBufferMs;
    public long minBufferMs;
    /**
     * Snapshot state mirroring trackSelection.isAdaptive; starts false and is rewritten at the end
     * of each non-null applyEvent call.
     */
    public final MutableState autoSwitchState;

    /**
     * Among these, applyEvent sets isReset and clears isFirstLoad, startupMs and targetBitrate on
     * an idle or reset event; flushStats zeroes lastStepMs.
     */
    public boolean isFirstLoad;
    public boolean isStalled;
    public boolean isReset;
    public Long startupMs;
    public Long targetBitrate;
    public long lastStepMs;

    public PlaybackReporter(ExoPlayer player, String sourceUrl, TrackSource source, Action listener) {
        // Fails fast with NullPointerException on a null URL.
        Objects.requireNonNull(sourceUrl);
        this.player = player;
        this.sourceUrl = sourceUrl;
        this.listener = listener;
        this.trackSelection = new TrackSelectionState(source);
        this.stats = new PlaybackStepStats();
        // Elapsed realtime is monotonic and unaffected by wall-clock changes.
        this.createdAtMs = SystemClock.elapsedRealtime();
        this.maxBufferMs = 16000L;
        this.minBufferMs = 3000L;
        this.autoSwitchState = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
    }

    public void applyEvent(Object event) {
        // Null events are ignored entirely, so autoSwitchState is not refreshed either.
        if (event == null) {
            return;
        }

        // An IdleEvent both counts as a step down and triggers the reload below.
        if ((event instanceof StepDownEvent) || (event instanceof StepDownAltEvent) || event.equals(IdleEvent.INSTANCE)) {
            this.stats.stepsDown++;
        } else if (event instanceof StepUpEvent) {
            this.stats.stepsUp++;
        }

        // Idle and reset events rebuild and re-prepare the media item from the source URL; every
        // other event only adjusts the bitrate cap.
        if (event.equals(IdleEvent.INSTANCE) || event.equals(ResetEvent.INSTANCE)) {
            this.isReset = true;
            this.isFirstLoad = false;
            this.startupMs = null;
            this.targetBitrate = null;
            MediaItem.LiveConfiguration.Builder liveConfig = new MediaItem.LiveConfiguration.Builder();
            Uri uri = this.sourceUrl != null ? android.net.Uri.parse(this.sourceUrl) : null;
            if (this.trackSelection.isAdaptive) {
                // Keep the live target offset inside the configured buffer window.
                TrackSource source = this.trackSelection.source;
                long maxBuffer = this.maxBufferMs;
                // With the defaults, min is max(1000, 3000) = 3000 and the offset is max(9000,
                // min(maxOffsetMs, 16000 - 6000)). A source maxOffsetMs of 20000 gives 10000 and
                // one of 5000 gives 9000; the three-times-minimum floor wins even when it exceeds
                // the upper bound.
                long minBuffer = Math.max(1000L, this.minBufferMs);
                long targetOffset = Math.max(3L * minBuffer, Math.min(source.maxOffsetMs, maxBuffer - 2L * minBuffer));
                liveConfig = new MediaItem.LiveConfiguration.Builder().setTargetOffsetMs(targetOffset);
            }
            // When the selection is not adaptive, the plain builder created above is used and no
            // target offset is set.
            MediaItem mediaEntry = new MediaItem.Builder().setUri(uri).setLiveConfiguration(liveConfig.build()).build();
            this.player.setMediaItem(mediaEntry);
            this.player.prepare();
        } else {
            Number selectedIndex = this.trackSelection.currentIndex;
            // currentIndex indexes trackSelection.variants; a null index means no variant and so
            // no bitrate.
            VideoVariant targetVariant = selectedIndex != null ? (VideoVariant) this.trackSelection.variants.get(selectedIndex.intValue()) : null;
            Integer targetBitrate = targetVariant != null ? targetVariant.bitrate : null;
            ExoPlayer controls = this.player;
            // The cap is 5% above the selected bitrate, truncated to int; for example 2000000
            // becomes 2100000. Without a selection the cap is Integer.MAX_VALUE, which lifts the
            // limit.
            controls.setTrackSelectionParameters(controls.getTrackSelectionParameters().buildUpon().setMaxVideoBitrate(targetBitrate == null ? Integer.MAX_VALUE : (int) (targetBitrate.intValue() * 1.05)).build());
        }

        this.autoSwitchState.setValue(this.trackSelection.isAdaptive);
    }

    public void flushStats() {
        ArrayList entries = this.stats.entries;
        // Without a listener nothing is sent or cleared, so counters keep accumulating across
        // calls.
        if (this.listener == null) {
            return;
        }
        // Ends true only if every entry lasted under one second and had zero stalls; an empty list
        // leaves it true. Example: entries of 0.5 s with 0 stalls and 2 s with 0 stalls make it
        // false.
        boolean hasNoStalls = true;
        if (!entries.isEmpty()) {
            Iterator iterator = entries.iterator();
            while (iterator.hasNext()) {
                RenditionStats entry = (RenditionStats) iterator.next();
                if (!(entry.seconds < 1.0) || entry.stalls != 0) {
                    hasNoStalls = false;
                    break;
                }
            }
        }
        boolean hasSignificantActivity = (this.stats.stepsDown != 0 || this.stats.stepsUp != 0 || this.stats.startupMs != null);
        // Skips sending, and also skips clearing, when all entries are short and stall-free and
        // there were no steps and no startup time.
        if (hasNoStalls && !hasSignificantActivity) {
            return;
        }
        JsonBodyBuilder builder = new JsonBodyBuilder();
        AppUtils.putStringField(builder, "platform", "android");
        // StatsEntriesBlock with byte 0 fills the list that becomes the entries array.
        StatsEntriesBlock entriesBlock = new StatsEntriesBlock(this.stats, (byte) 0);
        ArrayList<JsonElement> arrayBuilder = new ArrayList<>();
        entriesBlock.applyTo(arrayBuilder);
        builder.fields.put("entries", new JsonArray(arrayBuilder));
        AppUtils.putNumberField(builder, "stepsDown", this.stats.stepsDown);
        AppUtils.putNumberField(builder, "stepsUp", this.stats.stepsUp);
        Number startup = this.stats.startupMs;
        // The startupMs key is written only when a value exists, so it is absent rather than null
        // otherwise.
        if (startup != null) {
            AppUtils.putNumberField(builder, "startupMs", startup.intValue());
        }
        this.listener.applyTo(builder.build());
        // Clearing happens only after the listener returns; if applyTo throws, the same data
        // remains for the next flush.
        this.stats.entries.clear();
        this.stats.stepsDown = 0;
        this.stats.stepsUp = 0;
        this.stats.startupMs = null;
        this.lastStepMs = 0L;
    }

    public VideoVariant selectVariant() {
        ExoPlayer controls = this.player;
        Format activeFormat = controls.getVideoFormat();
        // Returns null when the player reports no video format.
        if (activeFormat == null) {
            return null;
        }
        int activeBandwidth = activeFormat.bitrate;
        int width = activeFormat.width;
        int height = activeFormat.height;
        // The smaller of width and height, so 1920x1080 and 1080x1920 both give 1080; an unset or
        // zero dimension makes it null.
        Integer activeHeight = (width > 0 && height > 0) ? Integer.valueOf(Math.min(width, height)) : null;

        VideoVariant bestMatch = null;
        // With a known bitrate the nearest variant by absolute difference wins, computed in long.
        // The strict comparison keeps the earlier variant on ties: active 1500000 against 1000000
        // then 2000000 picks 1000000.
        if (activeBandwidth > 0) {
            bestMatch = null;
            for (Object item : this.trackSelection.variants) {
                VideoVariant variant = (VideoVariant) item;
                if (bestMatch == null || Math.abs((long) variant.bitrate - activeBandwidth) < Math.abs((long) bestMatch.bitrate - activeBandwidth)) {
                    bestMatch = variant;
                }
            }
        } else if (activeHeight != null) {
            bestMatch = null;
            for (Object item : this.trackSelection.variants) {
                VideoVariant variant = (VideoVariant) item;
                Integer variantHeight = variant.height;
                if (variantHeight != null && variantHeight.intValue() == activeHeight.intValue()) {
                    bestMatch = variant;
                    break;
                }
            }
        }

        // The active bitrate wins when positive; otherwise the matched variant's is used, else 0.
        int resolvedBitrate = activeBandwidth > 0 ? activeBandwidth : (bestMatch != null ? bestMatch.bitrate : 0);

        // A result is built only if some bitrate or height is known; the height falls back to the
        // matched variant's in the same way.
        if (resolvedBitrate > 0 || activeHeight != null) {
            Integer resolvedHeight = activeHeight != null ? activeHeight : (bestMatch != null ? bestMatch.height : null);
            // Unset frame rates in Format are not positive, so they fall through to the matched
            // variant's frame rate, or stay null with no match.
            Float frameRateFloat = activeFormat.frameRate > 0 ? Float.valueOf(activeFormat.frameRate) : null;
            Double frameRate = null;
            if (frameRateFloat != null) {
                frameRate = frameRateFloat.doubleValue();
            } else if (bestMatch != null) {
                frameRate = bestMatch.frameRate;
            }
            return new VideoVariant(resolvedBitrate, resolvedHeight, frameRate);
        }

        return null;
    }
}
