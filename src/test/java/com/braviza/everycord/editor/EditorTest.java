package com.braviza.everycord.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;

import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.Effect;
import androidx.media3.effect.Contrast;
import androidx.media3.effect.RgbFilter;
import androidx.media3.transformer.CompositionPlayer;

import com.braviza.everycord.AppScreen;
import com.braviza.everycord.StandInScreenTest;
import com.braviza.everycord.StartTest;
import com.braviza.everycord.device.SpeechStandIn;
import com.braviza.everycord.device.TransformerCodecs;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.util.DataSource;

import unnamed.PreviewFrame;
import unnamed.VideoEditorViewModel;

/**
 * The video editor at "editor/{name}", opened from a recording's screen in MainActivity: an
 * 8-second recording of the library, with a kept title that the editor shows, is given captions from its speech on its screen (three tones, which the
 * speech stand-in hears as notes, in five-second windows), followed by a 3-second recording of
 * the library (taken off and put back by Undo), trimmed to 2–10 s of the two by its exact times (an end past them refused first),
 * set to 2x and square under More tools (a filter taken back by Undo, then another chosen), given
 * music from Files, and saved as a copy in Movies/EveryCord whose MP4 lasts the 8 s kept at 2x,
 * 4 s, square, with the chosen filter in the composition that Transformer was handed and its
 * captions beside it as SRT, timed to the trimmed video. The device's media facts come
 * from Robolectric's MediaMetadataRetriever and MediaExtractor (the recording's sound as 16 kHz
 * PCM), its codecs from the Transformer stand-in (stubs/device/TransformerCodecs.kt), and its
 * speech recognition from stubs/device/SpeechStandIn.kt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {TransformerCodecs.class, SpeechStandIn.class}, instrumentedPackages = "androidx.media3.transformer")
public class EditorTest extends StandInScreenTest {
    @After
    @Override
    public void finish() {
        super.finish();
        AppScreen.runInfiniteAnimations();
    }

    @Test
    public void trimsAddsMusicAndExports() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "EveryCord");
        dir.mkdirs();
        File recording = new File(dir, "Recording_20260101_120000.mp4");
        Files.write(recording.toPath(), new byte[]{0, 0, 0, 8, 'f', 't', 'y', 'p'});
        app.getSharedPreferences("recording_titles", 0).edit().putString(recording.getName(), "Morning stream").commit();
        String path = recording.getAbsolutePath();
        video(path, "8000");
        // Recorded on a portrait screen: written wide and turned 90, so 720x1280 upright.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "90");
        File second = new File(dir, "Recording_20260101_130000.mp4");
        Files.write(second.toPath(), new byte[]{0, 0, 0, 8, 'f', 't', 'y', 'p'});
        video(second.getAbsolutePath(), "3000");
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_RAW, 16000, 1),
                tones(new double[][]{{0.5, 1.5, 440}, {2.5, 3.5, 660}, {6.0, 7.0, 440}}, 8.0));
        ShadowSpeechRecognizer.setIsOnDeviceRecognitionAvailable(true);
        File song = new File(app.getCacheDir(), "song.m4a");
        Files.write(song.toPath(), new byte[]{1, 2, 3});
        Uri songUri = Uri.fromFile(song);
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, songUri), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");

        // "Edit video" is in the recording's menu, a popup (see AppScreen.stopInfiniteAnimations).
        AppScreen.stopInfiniteAnimations();
        AppScreen screen = open("recording/" + recording.getName());
        screen.waitForText("Make captions");
        // The captions are made on the recording's screen (RecordingCaptionsContent); the editor reads them.
        screen.click("Make captions");
        screen.waitForText("2 caption lines");
        assertTrue(screen.texts().containsAll(java.util.Arrays.asList("A4 E5", "A4")));
        File recordingSrt = new File(dir, "Recording_20260101_120000.srt");
        assertEquals("1\n00:00:00,000 --> 00:00:05,000\nA4 E5\n\n2\n00:00:05,000 --> 00:00:08,000\nA4\n\n",
                new String(Files.readAllBytes(recordingSrt.toPath()), StandardCharsets.UTF_8));
        screen.click("More");
        AppScreen.latestWindow().click("Edit video");
        screen.waitForText("Edited length: 8.0 s");
        screen.waitForText("2 caption lines");
        // The title kept for it, which the editor's opening reads with its captions (RecordingTitleAndCaptions).
        assertTrue(screen.texts().contains("Morning stream"));

        screen.click("Add from Library");
        screen.waitForText("Recording_20260101_130000.mp4");
        screen.click("Recording_20260101_130000.mp4");
        screen.waitForText("Edited length: 11.0 s");
        screen.click("Remove last added clip");
        screen.waitForText("Edited length: 8.0 s");
        screen.click("Undo");
        screen.waitForText("Edited length: 11.0 s");
        // The editor's player (EditorPlayerBinding): the view model holds it, and a seek into the
        // appended clip moves currentIndex, whereupon PlayerSeekJob pauses it.
        VideoEditorViewModel editor = new ViewModelProvider(controller.get().getNavigator().getCurrentBackStackEntry())
                .get("editor/" + recording.getName(), VideoEditorViewModel.class);
        // The preview that PreviewRefreshTask renders for the edit: the first clip, 11 s long.
        screen.waitUntil("the edit's preview", () -> editor.previewFrame.getValue() instanceof PreviewFrame
                && ((PreviewFrame) editor.previewFrame.getValue()).durationMs == 11000L
                && ((PreviewFrame) editor.previewFrame.getValue()).path.equals(path));
        CompositionPlayer player = editor.player;
        assertNotNull(player);
        player.setPlayWhenReady(true);
        player.seekTo(9000);
        screen.waitUntil("the player paused in the second clip", () -> editor.currentIndex.getCount() == 1 && !player.getPlayWhenReady());

        screen.click("Enter exact times");
        screen.type("End (seconds)", "12");
        screen.click("Apply");
        screen.waitForText("Enter valid start and end times. The end must be after the start and within the recording.");
        screen.type("Start (seconds)", "2");
        screen.type("End (seconds)", "10");
        screen.click("Apply");
        screen.waitForText("Edited length: 8.0 s");
        // A valid range clears the refusal (PreciseTrimAction, the view model's error).
        assertTrue(screen.texts().stream().noneMatch(t -> t.startsWith("Enter valid start and end times.")));

        // More tools: 2x under Speed and 16:9 under Framing, whose size the Resolution row shows; a
        // filter that Undo takes back, then another.
        screen.click("More tools");
        AppScreen.latestWindow().click("Speed");
        screen.click("2x");
        screen.waitForText("Edited length: 4.0 s");
        screen.click("More tools");
        AppScreen.latestWindow().click("Framing");
        screen.click("16:9");
        screen.waitForText("Resolution: 720 \u00d7 404");
        screen.click("More tools");
        AppScreen.latestWindow().click("Filters");
        screen.click("Sepia");
        screen.waitUntil("the sepia filter", () -> editor.getTimeline().filter == 3);
        screen.click("Undo");
        screen.waitUntil("the filter taken back", () -> editor.getTimeline().filter == 0 && editor.getTimeline().aspectRatio == 16.0 / 9.0);
        screen.click("Desaturate + contrast");

        screen.click("Choose audio from Files");
        Activity activity = controller.get();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(songUri));
        screen.waitForText("Track: song.m4a");
        // Its volume row shows the percentage that the slider sets, at first the whole.
        assertTrue(screen.texts().contains("Music volume: 100%"));
        StartTest.writeScreenshot(activity.getWindow().getDecorView(), new File("target/screenshots/editor.png"));

        screen.click("Show captions on the clip");
        screen.click("Save copy");
        screen.waitUntil("the saved copy", () -> screen.texts().stream().anyMatch(t -> t.startsWith("Your edited video is in your Library.")));
        File[] edits = dir.listFiles((d, name) -> name.startsWith("Edit_") && name.endsWith(".mp4"));
        assertNotNull(edits);
        assertEquals(1, edits.length);
        assertEquals(4000, mp4DurationMs(edits[0]), 1);
        ByteBuffer track = box(edits[0], "tkhd");
        track.position(track.position() + ((track.get(track.position()) & 0xff) == 1 ? 88 : 76));
        assertEquals(720, track.getInt() >> 16);
        assertEquals(404, track.getInt() >> 16);
        List<Effect> effects = TransformerCodecs.getHanded().sequences.get(0).editedMediaItems.get(0).effects.videoEffects;
        // Filter 2 alone is the grey filter with a contrast (EditorMedia).
        assertTrue(effects.stream().anyMatch(effect -> effect instanceof RgbFilter));
        assertTrue(effects.stream().anyMatch(effect -> effect instanceof Contrast));
        File editSrt = new File(dir, edits[0].getName().replace(".mp4", ".srt"));
        assertEquals("1\n00:00:00,000 --> 00:00:01,500\nA4 E5\n\n2\n00:00:01,500 --> 00:00:03,000\nA4\n\n",
                new String(Files.readAllBytes(editSrt.toPath()), StandardCharsets.UTF_8));
        assertTrue(recording.exists());

        // The copy into the gallery (GallerySaveTask): a pending MediaStore video under
        // Movies/EveryCord, shown once its bytes are in; then its share.
        screen.click("Save to gallery");
        screen.waitForText("Saved to gallery");
        ContentValues inserted = shadowOf(app.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals(edits[0].getName(), inserted.getAsString("_display_name"));
        assertEquals("Movies/EveryCord", inserted.getAsString("relative_path"));
        assertEquals(0, (int) shadowOf(app.getContentResolver()).getUpdateStatements().get(0).getContentValues().getAsInteger("is_pending"));
        screen.click("Share");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("video/mp4", send.getType());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class).toString().endsWith(edits[0].getName()));
    }

    /** A video of the given length in milliseconds, 1280×720 with sound, as the device reads it. */
    static void video(String path, String durationMs) {
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, durationMs);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720");
    }

    /** Silence of the given seconds with sine tones {from, to, hertz} in it, as 16 kHz 16-bit PCM. */
    static byte[] tones(double[][] tones, double seconds) {
        ByteBuffer pcm = ByteBuffer.allocate((int) (seconds * 16000) * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < seconds * 16000; i++) {
            double t = i / 16000.0;
            double value = 0;
            for (double[] tone : tones) {
                if (t >= tone[0] && t < tone[1]) {
                    value = 8000 * Math.sin(2 * Math.PI * tone[2] * t);
                }
            }
            pcm.putShort((short) value);
        }
        return pcm.array();
    }

    /** The movie's length from the MP4's mvhd box. */
    public static long mp4DurationMs(File file) throws Exception {
        ByteBuffer box = box(file, "mvhd");
        int version = box.getInt() >>> 24;
        if (version == 1) {
            box.getLong();
            box.getLong();
            long timescale = box.getInt() & 0xffffffffL;
            return box.getLong() * 1000 / timescale;
        }
        box.getInt();
        box.getInt();
        long timescale = box.getInt() & 0xffffffffL;
        return (box.getInt() & 0xffffffffL) * 1000 / timescale;
    }

    /** The MP4's first box of that type, from its version on. */
    static ByteBuffer box(File file, String type) throws Exception {
        byte[] bytes = Files.readAllBytes(file.toPath());
        for (int i = 0; i + 8 < bytes.length; i++) {
            if (new String(bytes, i, 4, StandardCharsets.US_ASCII).equals(type)) {
                return ByteBuffer.wrap(bytes, i + 4, bytes.length - i - 4);
            }
        }
        throw new AssertionError("no " + type + " box in " + file);
    }
}
