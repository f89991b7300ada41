/*
 * Manages one renderer slot that holds a primary and an optional secondary MediaRenderer, both
 * reading the stream at rendererIndex of each PeriodHolder. A renderer's state byte goes from 1 to
 * 2 in startPreparing (onStarted), back to 1 in prepareForRelease (onStop) and to 0 in clearTrack
 * (onDisabled), and disableTrack resets it after that. switchState ties a switch to one renderer:
 * 2 and 5 to the primary, 3 and 4 to the secondary. readSample uses these states to decide whether
 * to swap streams, wait for a renderer to end or release it.
 */
package unnamed;

import java.util.Objects;

public final class TrackSlot {
    public final MediaRenderer primary;
    public final MediaRenderer secondary;
    /**
     * Values 2 and 5 pin the primary and 3 and 4 the secondary; hasActiveTrack reads the primary
     * for 0, 2 and 5 and the secondary for any other value.
     */
    public int switchState;
    /**
     * When set, disableTrack(true) resets the primary, which must already be at state 0, and
     * clears this flag.
     */
    public boolean primaryPending;
    public boolean secondaryPending;
    /**
     * Index into PeriodHolder.streams and into the selection arrays for this slot.
     */
    public final int rendererIndex;

    public TrackSlot(MediaRenderer primary, MediaRenderer secondary, int rendererIndex) {
        this.primary = primary;
        this.rendererIndex = rendererIndex;
        this.secondary = secondary;
        this.switchState = 0;
        this.primaryPending = false;
        this.secondaryPending = false;
    }

    /**
     * Moves only a started renderer (state 2) back to 1 and calls onStop; other states are left
     * unchanged.
     */
    public static void prepareForRelease(MediaRenderer renderer) {
        byte state = renderer.state;
        if (state == 2) {
            Assertions2.check(state == 2);
            renderer.state = 1;
            renderer.onStop();
        }
    }

    public static boolean isActive(MediaRenderer renderer) {
        return renderer.state != 0;
    }

    /**
     * Marks the renderer's current stream as final; an EndAwareRenderer also records positionUs as
     * its stream end position.
     */
    public static void markSeek(MediaRenderer renderer, long positionUs) {
        renderer.streamFinal = true;
        if (renderer instanceof EndAwareRenderer) {
            EndAwareRenderer endAware = (EndAwareRenderer) renderer;
            Assertions2.check(endAware.streamFinal);
            endAware.streamEndPositionUs = positionUs;
        }
    }

    /**
     * Requires the renderer to belong to this slot and does nothing if it is inactive. Otherwise
     * it stops the renderer, clears its formats, stream and final flag, sets state 0, calls
     * onDisabled and resets the last format and position.
     */
    public final void clearTrack(MediaRenderer renderer, PlaybackClock clock) {
        Assertions2.check(this.primary == renderer || this.secondary == renderer);
        if (!isActive(renderer)) {
            return;
        }
        // If this renderer supplied the playback clock, the clock is dropped and marked standalone
        // before the renderer is stopped.
        if (renderer == clock.clockSource) {
            clock.clock = null;
            clock.clockSource = null;
            clock.standalone = true;
        }
        prepareForRelease(renderer);
        Assertions2.check(renderer.state == 1);
        renderer.formatHolder.clear();
        renderer.state = 0;
        renderer.stream = null;
        renderer.streamFormats = null;
        renderer.streamFinal = false;
        renderer.onDisabled();
        renderer.lastFormat = null;
        renderer.lastPositionUs = -9223372036854775807L;
    }

    /**
     * Counts active renderers, giving 0, 1 or 2; a missing secondary counts as inactive.
     */
    public final int activeCount() {
        int count = isActive(this.primary) ? 1 : 0;
        MediaRenderer secondary = this.secondary;
        return count + (secondary != null && isActive(secondary) ? 1 : 0);
    }

    /**
     * Returns the renderer reading holder's stream at this index, or null if the holder or that
     * stream is null or neither renderer reads it.
     */
    public final MediaRenderer getMatchingTrack(PeriodHolder holder) {
        if (holder != null) {
            TrackStream stream = holder.streams[this.rendererIndex];
            if (stream != null) {
                MediaRenderer primary = this.primary;
                if (primary.stream == stream) {
                    return primary;
                }
                MediaRenderer secondary = this.secondary;
                if (secondary != null && secondary.stream == stream) {
                    return secondary;
                }
            }
        }
        return null;
    }

    /**
     * True for a null renderer or one with no stream. A renderer on the expected stream qualifies
     * if that stream is null, it has read to the end, or it can move into a prepared seamless next
     * period. Otherwise it qualifies only if some later period uses its stream.
     */
    public final boolean isSourceCompatible(PeriodHolder holder, MediaRenderer renderer) {
        if (renderer != null) {
            TrackStream[] streams = holder.streams;
            int index = this.rendererIndex;
            TrackStream expected = streams[index];
            TrackStream current = renderer.stream;
            if (current != null) {
                if (current == expected) {
                    if (expected == null || renderer.hasReadToEnd()) {
                        return true;
                    }
                    PeriodHolder next = holder.next;
                    // Moving on is allowed for EndAwareRenderer or PassiveRenderer, or once the
                    // read position reaches the next period's start, e.g. readingPositionUs
                    // 5000000 against a start of 4000000.
                    if (holder.info.seamless && next != null && next.prepared && (renderer instanceof EndAwareRenderer || renderer instanceof PassiveRenderer || renderer.readingPositionUs >= next.startPositionUs())) {
                        return true;
                    }
                }
                for (PeriodHolder next = holder.next; next != null; next = next.next) {
                    if (Objects.equals(next.streams[index], renderer.stream)) {
                        return true;
                    }
                }
                return false;
            }
        }
        return true;
    }

    public final boolean isFinished() {
        MediaRenderer primary = this.primary;
        boolean ended;
        // An inactive primary counts as ended, so a slot with no active renderer reports finished.
        if (isActive(primary)) {
            ended = primary.isEnded();
        } else {
            ended = true;
        }
        MediaRenderer secondary = this.secondary;
        if (secondary != null && secondary.state != 0) {
            // The non-short-circuit & calls isEnded on an active secondary even when the primary
            // has not ended; both must have ended.
            return secondary.isEnded() & ended;
        }
        return ended;
    }

    public final boolean isSwitching() {
        int state = this.switchState;
        return state == 2 || state == 5 || state == 3 || state == 4;
    }

    public final boolean isUsingTrack(PeriodHolder holder) {
        int state = this.switchState;
        // The slot uses the holder's track only if the renderer reading that stream is the one the
        // current switchState pins.
        boolean usingPrimary = (state == 2 || state == 5) && this.getMatchingTrack(holder) == this.primary;
        int state1 = this.switchState;
        boolean usingSecondary = (state1 == 3 || state1 == 4) && this.getMatchingTrack(holder) == this.secondary;
        return usingPrimary || usingSecondary;
    }

    public final boolean hasMatchingTrack(PeriodHolder holder) {
        return this.getMatchingTrack(holder) != null;
    }

    public final boolean hasActiveTrack() {
        int state = this.switchState;
        if (state != 0 && state != 2 && state != 5) {
            MediaRenderer secondary = this.secondary;
            // In these switch states the secondary must exist; getClass() throws
            // NullPointerException if it is null.
            secondary.getClass();
            return secondary.state != 0;
        }
        return isActive(this.primary);
    }

    /**
     * Resets the chosen renderer only if its pending flag is set; it must already be at state 0,
     * and clearing the flag makes a repeated call a no-op.
     */
    public final void disableTrack(boolean primaryTrack) {
        if (primaryTrack) {
            if (this.primaryPending) {
                MediaRenderer primary = this.primary;
                Assertions2.check(primary.state == 0);
                primary.formatHolder.clear();
                primary.onReset();
                this.primaryPending = false;
                return;
            }
        } else if (this.secondaryPending) {
            MediaRenderer secondary = this.secondary;
            secondary.getClass();
            Assertions2.check(secondary.state == 0);
            secondary.formatHolder.clear();
            secondary.onReset();
            this.secondaryPending = false;
        }
    }

    // Returns 3 after the stream was replaced, 0 while waiting for the renderer to end, else 1.
    public final int readSample(MediaRenderer renderer, PeriodHolder holder, SelectionResult selection, PlaybackClock clock) {
        TrackStream[] streams = holder.streams;
        if (renderer != null && renderer.state != 0) {
            MediaRenderer primary = this.primary;
            if (renderer == primary) {
                int state = this.switchState;
                // A renderer pinned by an in-progress switch is left alone.
                if (state == 2 || state == 5) {
                    return 1;
                }
            }
            if (renderer == this.secondary) {
                int state = this.switchState;
                if (state == 3 || state == 4) {
                    return 1;
                }
            }
            TrackStream current = renderer.stream;
            int index = this.rendererIndex;
            TrackStream expected = streams[index];
            boolean streamChanged = current != expected;
            boolean enabled = selection.isEnabled(index);
            // When the track is deselected or the period's stream differs, a renderer whose stream
            // is not yet final gets the new formats and stream in place, without being disabled.
            if (!enabled || streamChanged) {
                if (!renderer.streamFinal) {
                    TrackChoice choice = ((TrackChoice[]) selection.selections)[index];
                    int length;
                    if (choice != null) {
                        length = choice.length();
                    } else {
                        length = 0;
                    }
                    // Formats come from the selection at this index; a null choice gives an empty
                    // array.
                    TrackFormat[] formats = new TrackFormat[length];
                    for (int i = 0; i < length; i++) {
                        choice.getClass();
                        formats[i] = choice.formatAt(i);
                    }
                    TrackStream stream = streams[index];
                    stream.getClass();
                    renderer.replaceStream(formats, stream, holder.startPositionUs(), holder.rendererOffsetUs, holder.info.periodId);
                    return 3;
                }
                // A renderer on a final stream must play it out first, so the caller waits while
                // it has not ended.
                if (!renderer.isEnded()) {
                    return 0;
                }
                // Once the final stream has ended the renderer is cleared, and it is also reset
                // when the track is deselected or a switch is under way.
                this.clearTrack(renderer, clock);
                if (!enabled || this.isSwitching()) {
                    this.disableTrack(renderer == primary);
                    return 1;
                }
            }
        }
        return 1;
    }

    /**
     * Resets each renderer that is inactive, as far as disableTrack's pending flags allow; a
     * missing secondary is skipped.
     */
    public final void disableIdleTracks() {
        if (!isActive(this.primary)) {
            this.disableTrack(true);
        }
        MediaRenderer secondary = this.secondary;
        if (secondary != null) {
            if (secondary.state != 0) {
                return;
            }
            this.disableTrack(false);
        }
    }

    /**
     * Starts the primary if it is at state 1 and switchState is not 5; only when that does not
     * happen is the secondary started, if it is at state 1 and switchState is not 4.
     */
    public final void startPreparing() {
        MediaRenderer primary = this.primary;
        byte state = primary.state;
        if (state == 1 && this.switchState != 5) {
            Assertions2.check(state == 1);
            primary.state = 2;
            primary.onStarted();
            return;
        }
        MediaRenderer secondary = this.secondary;
        if (secondary != null) {
            byte secondaryState = secondary.state;
            if (secondaryState == 1 && this.switchState != 4) {
                Assertions2.check(secondaryState == 1);
                secondary.state = 2;
                secondary.onStarted();
            }
        }
    }
}
