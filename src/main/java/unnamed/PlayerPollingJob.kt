/*
 * Polls a playback reporter on a fixed cadence: while the player wants to play, it reads HLS
 * playlist timings into buffer bounds, adds clamped playing time to per-variant stats, and decides
 * a variant switch that is handed to applyEvent. State carried between ticks lives on the reporter
 * and its track selection, such as the previous tick time and the downgrade cooldown.
 * applySelectionLock writes the same lock and pending fields that the loop reads.
 */
package unnamed

import android.os.SystemClock
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.hls.HlsManifest
import kotlinx.coroutines.delay

// Polls the player every 500 ms: records watch time and steps the selected variant down when allowed.
internal suspend fun runPlayerPolling(tracker: PlaybackReporter?) {
    // A null tracker ends the job without polling.
    tracker ?: return
    delay(500L)

    while (true) {
        val track = tracker.trackSelection
        val p = tracker.player

        if (p.playWhenReady) {
                val timeline = p.currentTimeline
                val manifest = if (timeline.isEmpty) null else timeline.getWindow(p.currentMediaItemIndex, Timeline.Window(), 0L).manifest
                val playlist = (manifest as? HlsManifest)?.mediaPlaylist
                if (playlist != null) {
                    if (playlist.durationUs > 0L) {
                        // Microseconds to milliseconds, e.g. 6000000 us becomes 6000 ms.
                        tracker.maxBufferMs = playlist.durationUs / 1000L
                    }
                    if (playlist.targetDurationUs > 0L) {
                        tracker.minBufferMs = playlist.targetDurationUs / 1000L
                    }
                }
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val variant = tracker.selectVariant()

                val isPlaying = p.isPlaying
                val lastStart = tracker.targetBitrate

                if (isPlaying && lastStart != null) {
                    val l = elapsedRealtime - lastStart
                    // A gap of 1500 ms counts as 1000 ms, so a stall between ticks adds at most
                    // one second.
                    val stepMs = l.coerceIn(0L, 1000L)
                    val seconds = stepMs / 1000.0
                    val vName = variant?.label() ?: "unknown"
                    val adaptive = track.isAdaptive
                    if (seconds > 0.0 && Math.abs(seconds) <= Double.MAX_VALUE) {
                        tracker.stats.record(vName, adaptive, WatchTime(seconds, 0.toByte()))
                    }
                    tracker.lastStepMs += stepMs
                    // Once 300000 ms have accumulated, stats are flushed.
                    if (tracker.lastStepMs >= 300000L) tracker.flushStats()
                }

                // A paused tick clears the start time, so the next playing tick records nothing.
                tracker.targetBitrate = if (isPlaying) elapsedRealtime else null

                val current = track.currentIndex
                val event = when {
                    track.pendingSwitch != null -> track.resolvePending(elapsedRealtime, variant)
                    track.downgradeEnabled && !track.locked && current != null -> {
                        val lastDowngradeMs = track.lastDowngradeMs
                        // The first eligible tick only starts the cooldown instead of downgrading.
                        val cooldownStart = lastDowngradeMs ?: run { track.lastDowngradeMs = elapsedRealtime; elapsedRealtime }
                        if (elapsedRealtime - cooldownStart < track.downgradeIntervalMs) {
                            null
                        } else {
                            track.lastDowngradeMs = elapsedRealtime
                            // Each downgrade doubles the wait, e.g. 10000 to 20000 ms, capped at
                            // the configured maximum.
                            track.downgradeIntervalMs = Math.min(track.downgradeIntervalMs * 2L, track.config.maxDowngradeIntervalMs)
                            if (current <= 1) {
                                // Index 1 or below leaves no lower variant, so the selection is
                                // cleared.
                                track.currentIndex = null
                                SwitchVariant(null)
                            } else {
                                track.currentIndex = current - 1
                                SwitchVariant(track.variants[current - 1])
                            }
                        }
                    }
                    else -> null
                }

                tracker.applyEvent(event)
        }

        delay(500L)
    }
}

// Locking the selection drops any pending switch.
internal suspend fun applySelectionLock(tracker: PlaybackReporter?, locked: Boolean) {
    if (tracker != null) {
        val track = tracker.trackSelection
        track.locked = locked
        if (locked) {
            track.pendingSwitch = null
            track.switchConfirmed = false
        }
    }
}
