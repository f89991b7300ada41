package com.braviza.everycord.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.util.Pair;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AudioState;
import unnamed.Caption;
import unnamed.ClipInfo;
import unnamed.ClipList;
import unnamed.EditorMedia;
import unnamed.ExportComposition;
import unnamed.FadeEnvelope;
import unnamed.MediaException;
import unnamed.PreciseTrim;
import unnamed.SrtCaptions;
import unnamed.TimelineChoice;

/**
 * The editor's rules: a trim range that can't be one, the framings offered, the
 * captions' times in the exported SRT, and the fade envelope's gain.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorRulesTest {
    private static final ClipInfo RECORDING = new ClipInfo(new File("/tmp/Recording.mp4"), "Recording", 10_000_000L, 1280, 720, true);

    @Test
    public void invalidTrimRangesAreRefused() {
        assertNull(PreciseTrim.rangeOf("5", "3", 10.0));
        assertNull(PreciseTrim.rangeOf("0", "10.01", 10.0));
        assertNull(PreciseTrim.rangeOf("-0.001", "5", 10.0));
        assertNull(PreciseTrim.rangeOf("two", "5", 10.0));
        assertNull(PreciseTrim.rangeOf("2", "2.05", 10.0));
        // Just past the end is rounding, clamped to the recording.
        assertEquals(new Pair<>(0.0, 10.0), PreciseTrim.rangeOf("0", "10.0004", 10.0));
        assertEquals(new Pair<>(62.5, 63.0), PreciseTrim.rangeOf("1:02.5", "63", 70.0));

        MediaException backwards = assertThrows(MediaException.class, () -> EditorMedia.buildExportComposition(RECORDING, new AudioState(5.0, 3.0), false));
        assertEquals("Choose a valid trim range, audio level and playback speed.", backwards.getMessage());
        assertThrows(MediaException.class, () -> EditorMedia.buildExportComposition(RECORDING, new AudioState(0.0, 10.01), false));
    }

    @Test
    public void everyOfferedFramingExports() {
        // The More tools' framings (TimelineChoice kind 6 over ClipList's values): the source's shape,
        // or the 1280x720 recording's long side cut to the ratio, to even sides.
        AudioState whole = new AudioState(0.0, 10.0);
        int[][] sizes = {{1280, 720}, {1280, 720}, {404, 720}, {720, 720}, {576, 720}};
        for (int i = 0; i < ClipList.yOffsets.size(); i++) {
            ExportComposition export = EditorMedia.buildExportComposition(RECORDING, (AudioState) new TimelineChoice(i, (byte) 6).invoke(whole), false);
            assertEquals(ClipList.framingNames.get(i), sizes[i][0] + "x" + sizes[i][1], export.width + "x" + export.height);
        }
    }

    @Test
    public void captionsAreTimedToTheTrimmedVideoInSrt() {
        List<Caption> captions = Arrays.asList(
                new Caption(1000, "hello", 2500),
                new Caption(3000, "middle", 5000),
                new Caption(7500, "late", 9000),
                new Caption(9500, "gone", 9900));
        String srt = SrtCaptions.formatSrt(EditorMedia.cuesFor(captions, 2_000_000L, 8_000_000L, 1.0));
        assertEquals("1\n00:00:00,000 --> 00:00:00,500\nhello\n\n"
                + "2\n00:00:01,000 --> 00:00:03,000\nmiddle\n\n"
                + "3\n00:00:05,500 --> 00:00:06,000\nlate\n\n", srt);
        assertEquals(Arrays.asList(new Caption(0, "hello", 500), new Caption(1000, "middle", 3000), new Caption(5500, "late", 6000)),
                SrtCaptions.parseSrt(srt));
    }

    @Test
    public void fadesRampTheGainInAndOut() {
        // 10 s with a 1 s fade-in and a 2 s fade-out, at 48 kHz.
        FadeEnvelope video = new FadeEnvelope(1f, 0L, 10_000_000L, 1_000_000L, 2_000_000L);
        assertEquals(0f, video.gainAt(48000, 0), 0f);
        assertEquals(0.5f, video.gainAt(48000, 24_000), 1e-6f);
        assertEquals(1f, video.gainAt(48000, 5 * 48_000), 0f);
        assertEquals(0.5f, video.gainAt(48000, 9 * 48_000), 1e-6f);
        // Full gain until the fade-out starts at 8 s; during a fade, no stretch of full gain.
        assertEquals(8 * 48_000L, video.isUnityUntil(2 * 48_000, 48000));
        assertEquals(24_000L, video.isUnityUntil(24_000, 48000));
        assertEquals(Long.MIN_VALUE, new FadeEnvelope(1f, 0L, 10_000_000L, 0L, 0L).isUnityUntil(0, 48000));
        // A music piece placed at 9 s of the output takes its place in the fade-out, at its volume.
        FadeEnvelope music = new FadeEnvelope(0.8f, 9_000_000L, 10_000_000L, 1_000_000L, 2_000_000L);
        assertEquals(0.4f, music.getGainFactorAtSamplePosition(0, 48000), 1e-6f);
    }
}
