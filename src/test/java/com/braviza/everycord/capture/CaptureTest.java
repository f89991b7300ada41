package com.braviza.everycord.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;

import com.braviza.everycord.AppScreen;
import com.braviza.everycord.BackendStandIn;
import com.braviza.everycord.MainActivity;
import com.braviza.everycord.StartTest;
import com.braviza.everycord.device.ScreenCaptureConsent;
import com.braviza.everycord.editor.EditorTest;

import java.io.File;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.CaptureSnapshot;
import unnamed.CaptureState;

/**
 * Recording the screen from MainActivity: the start button asks for screen-capture consent (given
 * through Robolectric's ShadowActivity), the service records while the screen shows the running
 * capture, and the notification's stop, armed and then confirmed, ends the file, an MP4 of its
 * length whose video track has the picked size and frame rate; a second one is stopped from the screen, and the library lists both (posting one as a
 * clip is ClipMakingTest's).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A phone's screen of 1080x2340, over which 720p is 720x1560.
@Config(shadows = ScreenCaptureConsent.class, qualifiers = "w360dp-h780dp-xxhdpi")
public class CaptureTest {
    private ActivityController<MainActivity> controller;
    private ScreenRecorder recorder;

    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendStandIn();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void setUp() {
        recorder = new ScreenRecorder();
        // The pickers' menus are popups, which poll their anchors every frame.
        AppScreen.stopInfiniteAnimations();
    }

    @After
    public void tearDown() {
        recorder.destroy();
        controller.pause().stop().destroy();
        AppScreen.settle();
        AppScreen.runInfiniteAnimations();
    }

    /** Taps the capture notification's action with this title. */
    private void tapNotificationAction(String title) {
        Application app = RuntimeEnvironment.getApplication();
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(7);
        assertNotNull(notification);
        for (Notification.Action action : notification.actions) {
            if (action.title.toString().equals(title)) {
                recorder.command(shadowOf(action.actionIntent).getSavedIntent());
                return;
            }
        }
        throw new AssertionError("no action " + title + " on the notification");
    }

    /** The file's video track as Media3's player reads it, or null. */
    public static Format videoTrack(File file, AppScreen screen) {
        ExoPlayer player = new ExoPlayer.Builder(RuntimeEnvironment.getApplication()).build();
        player.setMediaItem(MediaItem.fromUri(Uri.fromFile(file)));
        player.prepare();
        screen.waitUntil("the file's tracks", () -> player.getPlaybackState() == Player.STATE_READY);
        Format video = null;
        for (Tracks.Group group : player.getCurrentTracks().getGroups()) {
            if (group.getType() == C.TRACK_TYPE_VIDEO) {
                video = group.getTrackFormat(0);
            }
        }
        player.release();
        return video;
    }

    @Test
    public void recordingsStartedOnTheScreenStoppedAndListed() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        AppScreen screen = new AppScreen(activity.getWindow().getDecorView());
        // 720p at 24 fps, picked on the capture screen.
        screen.click("1080p");
        AppScreen.latestWindow().click("720p");
        screen.click("30 fps");
        AppScreen.latestWindow().click("24 fps");
        AppScreen.settle();
        long began = System.currentTimeMillis();
        File first = recorder.start(activity, screen);
        // A clip lasts 3 s at least: this one records for over that.
        long recorded = System.currentTimeMillis();
        screen.waitUntil("3.5 s of recording", () -> System.currentTimeMillis() - recorded > 3500);

        // Muting shows on the running capture.
        screen.click("Mute microphone");
        recorder.deliverStartedServices();
        screen.waitForText("Unmute microphone");
        StartTest.writeScreenshot(activity.getWindow().getDecorView(), new File("target/screenshots/capture-running.png"));

        // The notification's stop is armed first, then confirmed.
        tapNotificationAction("Stop");
        tapNotificationAction("Confirm stop");
        screen.waitForText("Start recording");
        CaptureSnapshot done = CaptureState.state.getValue();
        assertEquals(first, done.recording);
        assertEquals(recorder.folder, first.getParentFile());
        assertTrue(first.getName(), first.getName().matches("Recording_\\d{8}_\\d{6}\\.mp4"));
        // A real MP4, as long as the recording ran.
        long lasted = System.currentTimeMillis() - began;
        byte[] head = java.nio.file.Files.readAllBytes(first.toPath());
        assertEquals("ftyp", new String(head, 4, 4, java.nio.charset.StandardCharsets.US_ASCII));
        long duration = EditorTest.mp4DurationMs(first);
        assertTrue(duration + " of " + lasted, duration > 0 && duration <= lasted);
        // Its video track, as Media3's player reads it from the file: 720p of this tall screen,
        // encoded wide and turned a quarter, 24 frames a second.
        Format video = videoTrack(first, screen);
        assertEquals("1560x720 turned 90", video.width + "x" + video.height + " turned " + video.rotationDegrees);
        assertEquals(24f, video.frameRate, 0.5f);

        // Recordings are named by the second they start in.
        Thread.sleep(1000);
        File second = recorder.start(activity, screen);
        recorder.stop(screen);
        assertEquals(second, CaptureState.state.getValue().recording);
        assertTrue(second.length() > 0);

        activity.navigator.navigate("library");
        screen.waitForText(first.getName());
        screen.waitForText(second.getName());
        StartTest.writeScreenshot(activity.getWindow().getDecorView(), new File("target/screenshots/library.png"));
    }
}
