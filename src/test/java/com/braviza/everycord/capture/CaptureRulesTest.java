/*
 * Checks a screen-recording service's rules with no activity running. record puts a CapturePlan
 * into CaptureState.pendingPlan and then starts CaptureService with a START intent carrying an OK
 * consent result. send delivers later commands such as MUTE or ARM_STOP to that same service.
 * Results are read from CaptureState's published snapshot and from the service's session. Storage,
 * permissions, the keyguard, the codec list and the overlay setting are set through Robolectric
 * shadows. setUp resets the snapshot to idle and gives the folder ample free space, and tearDown
 * destroys any service a test started.
 */
package com.braviza.everycord.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Intent;
import android.graphics.Outline;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.braviza.everycord.AppScreen;
import com.braviza.everycord.device.ScreenCaptureConsent;

import java.io.File;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowStatFs;

import unnamed.AudioMode;
import unnamed.CaptureMode;
import unnamed.CapturePhase;
import unnamed.CapturePlan;
import unnamed.CaptureSettings;
import unnamed.CaptureSnapshot;
import unnamed.CaptureState;
import unnamed.CodecChoice;
import unnamed.OrientationOption;
import unnamed.ShapeOption;
import unnamed.VideoPlan;
import unnamed.OutputFormatsKt;

/**
 * The rules a recording rests on: the free storage it needs, the encoder and output it gets, its
 * audio source when the microphone is not allowed, unmuting while locked, and the armed stop's
 * timeout. Each capture starts as the capture screen starts it: a pending plan, then START with
 * the consent's result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScreenCaptureConsent.class)
public class CaptureRulesTest {
    /**
     * folder is where recordings go and where free space is measured; service is the one capture a
     * test starts, null until record runs.
     */
    private Application app;
    private File folder;
    private ServiceController<CaptureService> service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The snapshot is static state, so without this reset a capture left from an earlier test
        // would show; each test starts IDLE with no mode, recording or message.
        CaptureState.mutableState.setValue(new CaptureSnapshot(null, 0L, null, null, CapturePhase.IDLE, null, false, false, Collections.emptyList(), null));
        folder = new File(app.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "EveryCord");
        folder.mkdirs();
        // 1,000,000 blocks of 4096 bytes is about 4.1 GB, well over the gigabyte a recording
        // needs.
        freeBlocks(1_000_000);
    }

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
        AppScreen.settle();
    }

    /** Free space in the recordings' folder, in blocks of 4096 bytes. */
    private void freeBlocks(int blocks) {
        // Registers the folder as 2,000,000 blocks in total, with the given count both free and
        // available.
        ShadowStatFs.registerStats(folder, 2_000_000, blocks, blocks);
    }

    private CaptureService record(CaptureSettings settings) {
        // The plan is made pending before START, because the start command is what reads it,
        // together with the consent's result code and data.
        CaptureState.pendingPlan = new CapturePlan(CaptureMode.RECORD, settings, CaptureSettings.defaultDestinations, "", false, false);
        Intent start = new Intent(app, CaptureService.class).setAction("com.braviza.everycord.capture.START")
                .putExtra("resultCode", Activity.RESULT_OK).putExtra("data", new Intent());
        // Creates the service and runs its start command with start id 1, then settles so the
        // start's work is done before results are read.
        service = Robolectric.buildService(CaptureService.class, start).create().startCommand(0, 1);
        AppScreen.settle();
        return service.get();
    }

    private void send(String command) {
        // Reuses the same controller with a new intent rather than building another service, so
        // the command reaches the running capture.
        service.withIntent(new Intent(app, CaptureService.class).setAction("com.braviza.everycord.capture." + command)).startCommand(0, 2);
        AppScreen.settle();
    }

    @Test
    public void aRecordingNeedsOverOneGigabyteFree() {
        // Traced: 200,000 × 4096 = 819,200,000 bytes, under a gigabyte, so the recording is
        // refused before any file is made.
        freeBlocks(200_000); // 819 MB
        record(new CaptureSettings());
        CaptureSnapshot ended = CaptureState.state.getValue();
        assertNull(ended.mode);
        assertNull(ended.recording);
        assertEquals("There isn't enough free storage to record. Free up space and try again.", ended.message);
        String[] files = folder.list();
        // File.list gives null when the folder can't be listed; that is counted here as zero
        // files.
        assertEquals(0, files == null ? 0 : files.length);
    }

    @Test
    public void h264WhereTheDeviceHasNoHevcEncoder() {
        // No encoder is added to the shadow codec list here, and the recorder ends up on H264.
        assertEquals(CodecChoice.H264, record(new CaptureSettings()).getSession().getRecorder().getVideoCodec());
    }

    @Test
    public void hevcWhereTheDeviceEncodesIt() {
        // Before anything reads the codec list, which Android reads once.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("hevc.encoder").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setIsEncoder(true)
                        .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_HEVC, 1920, 1080))
                        .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[0])
                        .setColorFormats(new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar}).build())
                .build());
        CaptureService hevc = record(new CaptureSettings());
        assertEquals(CodecChoice.H265, hevc.getSession().getRecorder().getVideoCodec());
        // The encoder is set up landscape; a portrait screen records at rotation 90.
        assertEquals(90, hevc.getSession().getVideoEncoder().getRotation());
        // Width over height confirms the encoder's frame is landscape.
        assertTrue(hevc.getSession().getVideoEncoder().getWidth() > hevc.getSession().getVideoEncoder().getHeight());
    }

    @Test
    public void outputFollowsTheSettingsTheScreenAndTheIngest() {
        CaptureSettings settings = new CaptureSettings();
        // Traced for a 1440x3120 screen at the default settings: scaled by 0.75 it is 1080x2340,
        // and the bitrate is 1080 × 2340 × 30 / 10 = 7,581,600.
        VideoPlan portrait = OutputFormatsKt.resolveOutputFormat(1440, 3120, CaptureMode.RECORD, settings, null);
        assertEquals(1080, portrait.width);
        assertEquals(2340, portrait.height);
        assertEquals(1080 * 2340 * 30 / 10, portrait.bitrate);
        assertTrue(portrait.hevc);

        CaptureSettings landscape = new CaptureSettings(1080, 30, 0, AudioMode.MICROPHONE, false, true, false, OrientationOption.LANDSCAPE, 44100, true, ShapeOption.CIRCLE);
        // Live at an ingest height of 720 in landscape: the long side 3120 becomes the width,
        // scaled by 720 / 1440 to 1560, and this plan is not HEVC.
        VideoPlan live = OutputFormatsKt.resolveOutputFormat(1440, 3120, CaptureMode.LIVE, landscape, 720);
        assertEquals(1560, live.width);
        assertEquals(720, live.height);
        assertFalse(live.hevc);
    }

    @Test
    public void withoutTheMicrophoneTheAppsSoundIsRecorded() {
        // RECORD_AUDIO is not granted, so the recording runs without the microphone and its
        // message says why.
        record(new CaptureSettings());
        CaptureSnapshot running = CaptureState.state.getValue();
        assertEquals(CapturePhase.RUNNING, running.phase);
        assertFalse(running.micActive);
        assertEquals("The microphone is off because EveryCord doesn't have microphone access.", running.message);
    }

    @Test
    public void unmutingIsRefusedWhileTheDeviceIsLocked() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        record(new CaptureSettings());
        // With the permission granted the microphone is live, and MUTE sets muted.
        assertTrue(CaptureState.state.getValue().micActive);
        send("MUTE");
        assertTrue(CaptureState.state.getValue().muted);

        // While the keyguard reports the device locked, UNMUTE leaves muted set; once unlocked,
        // the same command clears it.
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsDeviceLocked(true);
        send("UNMUTE");
        assertTrue(CaptureState.state.getValue().muted);

        shadowOf(app.getSystemService(KeyguardManager.class)).setIsDeviceLocked(false);
        send("UNMUTE");
        assertFalse(CaptureState.state.getValue().muted);
    }

    @Test
    public void anArmedStopDisarmsAfterItsTimeout() {
        CaptureService running = record(new CaptureSettings());
        // Traced: armed at 0 ms, still armed at 4,900 ms; armed again and still armed 4,900 ms
        // later, so the timeout counts from the latest arm; 200 ms more, 5,100 ms after it,
        // disarms. Disarming leaves the capture RUNNING.
        send("ARM_STOP");
        assertTrue(running.getArmedState().getValue());
        ShadowLooper.idleMainLooper(4_900, TimeUnit.MILLISECONDS);
        assertTrue(running.getArmedState().getValue());
        // Arming again starts the timeout again.
        send("ARM_STOP");
        ShadowLooper.idleMainLooper(4_900, TimeUnit.MILLISECONDS);
        assertTrue(running.getArmedState().getValue());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertFalse(running.getArmedState().getValue());
        assertEquals(CapturePhase.RUNNING, CaptureState.state.getValue().phase);
    }

    /**
     * Settings shared by both bubble tests, differing only in the shape.
     */
    private static CaptureSettings facecam(ShapeOption shape) {
        return new CaptureSettings(1080, 30, 0, AudioMode.MICROPHONE, true, true, false, OrientationOption.AUTOMATIC, 44100, true, shape);
    }

    @Test
    public void theCircleBubbleStartsTopLeftAndFollowsTheFinger() throws Exception {
        // Camera and overlay permission are both granted, so the bubble window is added.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ShadowSettings.setCanDrawOverlays(true);
        record(facecam(ShapeOption.CIRCLE));
        View bubble = FacecamTest.facecamWindow();
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) bubble.getLayoutParams();
        // Sizes are dp times density: at density 2 the side is 240 px, x is 32 and y is 240, one
        // side down from the top.
        float density = app.getResources().getDisplayMetrics().density;
        int width = (int) (120f * density);
        assertEquals(width, params.width);
        assertEquals(width, params.height);
        assertEquals((int) (16f * density), params.x);
        assertEquals(width, params.y);
        // A circle: the outline of a square view rounded by half its side.
        bubble.layout(0, 0, params.width, params.height);
        Outline outline = new Outline();
        bubble.getOutlineProvider().getOutline(bubble, outline);
        assertEquals(width / 2f, outline.getRadius(), 0.01f);

        // Dragged by 30 and 60 pixels, the window moves by as much.
        bubble.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50f, 50f, 0));
        // The move is measured from the down point, (80 − 50, 110 − 50) = (30, 60), and added to
        // the window's starting x and y.
        bubble.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 80f, 110f, 0));
        params = (WindowManager.LayoutParams) bubble.getLayoutParams();
        assertEquals((int) (16f * density) + 30, params.x);
        assertEquals(width + 60, params.y);

        // STOP ends the capture and removes the bubble window.
        send("STOP");
        assertNull(FacecamTest.facecamWindow());
    }

    @Test
    public void withoutShowingOverOtherAppsTheRecordingRunsWithoutTheBubble() throws Exception {
        // Overlay permission is not granted here, so no bubble is shown; the recording still runs,
        // and the message names both permissions the bubble needs.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        record(facecam(ShapeOption.RECTANGLE));
        CaptureSnapshot running = CaptureState.state.getValue();
        assertEquals(CapturePhase.RUNNING, running.phase);
        assertNull(FacecamTest.facecamWindow());
        assertEquals("Facecam needs camera access and permission to display over other apps.", running.message);
    }
}
