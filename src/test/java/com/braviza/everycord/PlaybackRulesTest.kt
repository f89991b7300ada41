/*
 * Tests how the live player steps its quality and how it flushes playback stats, with no real
 * stream. A PlaybackReporter wraps a real ExoPlayer and three variants. runPlayerPolling runs on
 * Dispatchers.Main and is driven by advancing Robolectric's main looper in fixed steps, so each
 * wait in the poll passes only when the test says so. The stats test sends its flush through
 * livePlaybackStats to the backend and polls the backend until the stats appear.
 */
package com.braviza.everycord

import android.os.Looper
import androidx.media3.exoplayer.ExoPlayer
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.Action
import unnamed.PlaybackReporter
import unnamed.StepDownEvent
import unnamed.TrackSource
import unnamed.VideoVariant
import unnamed.WatchTime
import unnamed.appContainer
import unnamed.livePlaybackStats
import unnamed.runPlayerPolling

/** The live player's rules: the quality steps (PlayerPollingJob, PlaybackReporter) and the stats flush. */
@RunWith(RobolectricTestRunner::class)
class PlaybackRulesTest : StandInScreenTest() {
    /**
     * Listed out of order; the track source sorts them by height, highest first: 1080, 720, 360.
     */
    private val variants = listOf(VideoVariant(500_000, 360, 30.0), VideoVariant(3_000_000, 1080, 30.0), VideoVariant(1_500_000, 720, 30.0))
    /**
     * Each test instance gets one player, and each test releases it at the end.
     */
    private val player = ExoPlayer.Builder(RuntimeEnvironment.getApplication()).build()

    /**
     * Advances the main looper's clock, which runs the poll's delays and posted work up to that
     * time.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * A switch down to 360p caps the bitrate 5% above it; the poll steps back up one variant after
     * the wait, then, after the doubled wait (capped by the config), lifts the cap.
     */
    @Test
    fun theQualityStepsDownThenBackUp() {
        // The step wait starts at 10 s and doubles after each step, but never exceeds 15 s.
        val config = buildJsonObject { put("stepIntervalMs", 10_000); put("maxStepIntervalMs", 15_000) }
        val reporter = PlaybackReporter(player, "http://127.0.0.1/live.m3u8", TrackSource.of(config, variants), null)
        val track = reporter.trackSelection
        assertEquals(listOf(1080, 720, 360), track.variants.map { it.height })
        player.playWhenReady = true
        // Queues a switch to 360p, index 2, which the first poll applies as a step down.
        track.pendingSwitch = track.variants[2]
        val poll = CoroutineScope(Dispatchers.Main).launch { runPlayerPolling(reporter) }
        idle(600)
        assertEquals(2, track.currentIndex)
        assertEquals(1, reporter.stats.stepsDown)
        // 500,000 × 1.05 = 525,000, the cap just above the 360p bitrate.
        assertEquals(525_000, player.trackSelectionParameters.maxVideoBitrate)
        assertEquals(true, reporter.autoSwitchState.value)
        // At about 9.6 s the 10 s wait has not yet passed; 1.5 s more (about 11.1 s) crosses it,
        // and the poll steps up one variant to 720p.
        idle(9_000)
        assertEquals(2, track.currentIndex)
        idle(1_500)
        assertEquals(1, track.currentIndex)
        assertEquals(1, reporter.stats.stepsUp)
        // The new cap is 1,500,000 × 1.05 = 1,575,000.
        assertEquals(1_575_000, player.trackSelectionParameters.maxVideoBitrate)
        // The wait doubled to 20 s, held at the config's 15 s.
        idle(14_000)
        assertEquals(1, track.currentIndex)
        idle(1_500)
        assertNull(track.currentIndex)
        assertEquals(2, reporter.stats.stepsUp)
        assertEquals(Int.MAX_VALUE, player.trackSelectionParameters.maxVideoBitrate)
        // The poll loops until it is cancelled, so it is stopped before the player is released.
        poll.cancel()
        player.release()
    }

    /**
     * A flush sends the renditions watched a second or more, the steps and the platform, to the
     * session's playback stats at the stand-in, then starts again: a second flush sends nothing.
     */
    @Test
    fun theStatsFlushReportsOnceAndClears() {
        val sent = ArrayList<JsonObject>()
        val post = livePlaybackStats(appContainer(RuntimeEnvironment.getApplication()), "live-juno")
        // The Action records each payload and then hands it to the real post, so both the JSON
        // sent and the backend's copy can be checked.
        val reporter = PlaybackReporter(player, "http://127.0.0.1/live.m3u8", TrackSource.of(null, variants), object : Action {
            override fun invoke(stats: Any?): Any? {
                sent.add(stats as JsonObject)
                return post.applyTo(stats)
            }
        })
        // With nothing recorded yet, a flush sends nothing.
        reporter.flushStats()
        assertTrue(sent.isEmpty())
        reporter.stats.record("720p", true, WatchTime(12.34, 0))
        // 0.4 s is under a second, so the 360p entry is dropped; the 12.34 s entry is sent rounded
        // to 12.3.
        reporter.stats.record("360p", true, WatchTime(0.4, 0))
        // A step down to variants[0], the 500 kbps 360p variant, counts as one step down.
        reporter.applyEvent(StepDownEvent(variants[0]))
        reporter.flushStats()
        // The second flush finds the stats cleared and sends nothing, so sent keeps its single
        // payload.
        reporter.flushStats()
        assertEquals(1, sent.size)
        assertEquals("""{"platform":"android","entries":[{"rendition":"720p","delayed":true,"seconds":12.3,"stalls":0,"stallSeconds":0.0}],"stepsDown":1,"stepsUp":0}""",
            sent[0].toString())
        // The post reaches the backend off this thread, so the backend is polled every 20 ms for
        // up to 10 s until playbackStats appears.
        val end = System.currentTimeMillis() + 10_000
        while (backend.call("GET", "/stub/live/live-juno", null, null).optJSONArray("playbackStats") == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
        }
        val kept = backend.call("GET", "/stub/live/live-juno", null, null).getJSONArray("playbackStats")
        assertEquals(1, kept.length())
        assertEquals("720p", kept.getJSONObject(0).getJSONArray("entries").getJSONObject(0).getString("rendition"))
        player.release()
    }
}
