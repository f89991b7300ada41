package com.braviza.everycord.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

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
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;

import unnamed.CaptureSnapshot;
import unnamed.CaptureState;

/**
 * Recording the screen from MainActivity: the start button asks for screen-capture consent (given
 * through Robolectric's ShadowActivity), the service records while the screen shows the running
 * capture, and the notification's stop, armed and then confirmed, ends the file, an MP4 of its
 * length; a second one is stopped from the screen, and the library lists both (posting one as a
 * clip is ClipMakingTest's).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A phone's screen of 1080x2340, over which 720p is 720x1560.
@Config(shadows = ScreenCaptureConsent.class, qualifiers = "w360dp-h780dp-xxhdpi")
public class CaptureTest {
    private Application app;
    private ActivityController<MainActivity> controller;
    private ServiceController<CaptureService> service;
    private int startId;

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
        app = RuntimeEnvironment.getApplication();
        CaptureState.mutableState.setValue(new CaptureSnapshot(null, 0L, null, null, unnamed.CapturePhase.IDLE, null, false, false, java.util.Collections.emptyList(), null));
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The pickers' menus are popups, which poll their anchors every frame.
        AppScreen.stopInfiniteAnimations();
    }

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
        controller.pause().stop().destroy();
        AppScreen.settle();
        AppScreen.runInfiniteAnimations();
    }

    /** Hands the services that the app started to the capture service, as Android would. */
    private void deliverStartedServices() {
        Intent next;
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            // A service that stopped itself is gone; Android makes a new one for the next start.
            if (service != null && shadowOf(service.get()).isStoppedBySelf()) {
                service.destroy();
                service = null;
            }
            if (service == null) {
                service = Robolectric.buildService(CaptureService.class, next).create();
            }
            service.withIntent(next).startCommand(0, ++startId);
        }
        AppScreen.settle();
    }

    /** Taps the capture notification's action with this title. */
    private void tapNotificationAction(String title) {
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(7);
        assertNotNull(notification);
        for (Notification.Action action : notification.actions) {
            if (action.title.toString().equals(title)) {
                Intent command = shadowOf(action.actionIntent).getSavedIntent();
                service.withIntent(command).startCommand(0, ++startId);
                AppScreen.settle();
                return;
            }
        }
        throw new AssertionError("no action " + title + " on the notification");
    }

    /** Starts a recording from the capture screen and waits until frames reach its file. */
    private File startRecording(Activity activity, AppScreen screen) {
        screen.waitForText("Start recording");
        screen.click("Start recording");
        // The consent's answer, then the service's START with it.
        Intent consent = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(consent, Activity.RESULT_OK, new Intent());
        AppScreen.settle();
        deliverStartedServices();
        screen.waitUntil("the recording to run", () -> CaptureState.state.getValue().recording != null);
        File file = CaptureState.state.getValue().recording;
        screen.waitForText("Stop recording");
        screen.waitUntil("frames in the file", () -> file.length() > 0);
        return file;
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
        File folder = new File(app.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "EveryCord");
        folder.mkdirs();
        // 4 GB free (blocks of 4096 bytes): a recording needs over 1 GB.
        ShadowStatFs.registerStats(folder, 2_000_000, 1_000_000, 1_000_000);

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
        File first = startRecording(activity, screen);
        // A clip lasts 3 s at least: this one records for over that.
        long recorded = System.currentTimeMillis();
        screen.waitUntil("3.5 s of recording", () -> System.currentTimeMillis() - recorded > 3500);

        // Muting shows on the running capture.
        screen.click("Mute microphone");
        deliverStartedServices();
        screen.waitForText("Unmute microphone");
        StartTest.writeScreenshot(activity.getWindow().getDecorView(), new File("target/screenshots/capture-running.png"));

        // The notification's stop is armed first, then confirmed.
        tapNotificationAction("Stop");
        tapNotificationAction("Confirm stop");
        screen.waitForText("Start recording");
        CaptureSnapshot done = CaptureState.state.getValue();
        assertEquals(first, done.recording);
        assertEquals(folder, first.getParentFile());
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
        File second = startRecording(activity, screen);
        screen.click("Stop recording");
        deliverStartedServices();
        screen.waitForText("Start recording");
        assertEquals(second, CaptureState.state.getValue().recording);
        assertTrue(second.length() > 0);

        activity.navigator.navigate("library");
        screen.waitForText(first.getName());
        screen.waitForText(second.getName());
        StartTest.writeScreenshot(activity.getWindow().getDecorView(), new File("target/screenshots/library.png"));
    }
}
