/*
 * Drives MainActivity under Robolectric to turn on the camera bubble and pick the rectangle shape,
 * landscape orientation and 720p quality, then rebuilds the activity to check that those choices
 * are shown again. A recording is then started by answering the consent activity's result and
 * feeding each started service intent into one CaptureService controller. After that, the bubble
 * is found among WindowManagerGlobal's attached views by its content description, and its overlay
 * layout params and rounded outline are checked. Stopping must remove that window again. setUp
 * resets the shared CaptureState before each test, and tearDown destroys the service and activity
 * and restores infinite animations.
 */
package com.braviza.everycord.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Outline;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;

import com.braviza.everycord.AppScreen;
import com.braviza.everycord.MainActivity;
import com.braviza.everycord.StartTest;
import com.braviza.everycord.device.ScreenCaptureConsent;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowStatFs;

import unnamed.CapturePhase;
import unnamed.CaptureSnapshot;
import unnamed.CaptureState;

/**
 * The camera bubble from MainActivity: "Show my camera" turned on with the rectangle, and the
 * landscape orientation with its hint, and the 720p quality, kept for the next start of the app; a recording then shows the bubble's window over other apps, and stopping
 * removes it. The camera and showing over other apps are allowed through Robolectric's shadows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ScreenCaptureConsent.class)
public class FacecamTest {
    private Application app;
    private ActivityController<MainActivity> controller;
    /**
     * Built by deliverStartedServices from the first started intent, so it stays null unless a
     * recording was started, which tearDown checks.
     */
    private ServiceController<CaptureService> service;
    /**
     * Incremented before each startCommand so every command gets a fresh, rising start id, as
     * Android hands them out.
     */
    private int startId;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // CaptureState is static and outlives a single test, so it is reset to an idle snapshot; a
        // phase left by an earlier test would otherwise change what the capture screen offers.
        CaptureState.mutableState.setValue(new CaptureSnapshot(null, 0L, null, null, CapturePhase.IDLE, null, false, false, Collections.emptyList(), null));
        // Camera permission and overlay drawing are granted up front, so the app can open the
        // camera and add its overlay window.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ShadowSettings.setCanDrawOverlays(true);
        File folder = new File(app.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "EveryCord");
        folder.mkdirs();
        // Registers 2,000,000 blocks with 1,000,000 free and available, the figures ScreenRecorder
        // describes as 4 GB free, enough for a recording to start.
        ShadowStatFs.registerStats(folder, 2_000_000, 1_000_000, 1_000_000);
        // The shape's menu is a popup, which polls its anchor every frame.
        AppScreen.stopInfiniteAnimations();
    }

    @After
    public void tearDown() {
        // A test that never reached a recording leaves service null, so only a built controller is
        // destroyed.
        if (service != null) {
            service.destroy();
        }
        controller.pause().stop().destroy();
        AppScreen.settle();
        // Undoes the stop from setUp so later tests run with infinite animations again.
        AppScreen.runInfiniteAnimations();
    }

    /** Hands the services that the app started to the capture service, as Android would. */
    private void deliverStartedServices() {
        Intent next;
        // Drains the whole queue of started services; Stop queues another intent, so this runs
        // again then and reuses the same controller.
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            if (service == null) {
                // Only the first intent builds and creates the service; later intents go to the
                // same instance.
                service = Robolectric.buildService(CaptureService.class, next).create();
            }
            service.withIntent(next).startCommand(0, ++startId);
        }
        AppScreen.settle();
    }

    /** The window whose view is the camera bubble, or null. */
    @SuppressWarnings("unchecked")
    static View facecamWindow() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        // mViews on the WindowManagerGlobal singleton holds each view attached to any window,
        // overlays added by the service included, which the activity's own view tree would not
        // reach.
        for (View view : (List<View>) views.get(global.getMethod("getInstance").invoke(null))) {
            // String.valueOf turns a missing description into the text "null", so views without
            // one are skipped rather than throwing.
            if ("Facecam".contentEquals(String.valueOf(view.getContentDescription()))) {
                return view;
            }
        }
        return null;
    }

    @Test
    public void theBubbleShowsWhileRecordingAndGoesAtStop() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        AppScreen screen = new AppScreen(controller.get().getWindow().getDecorView());
        screen.click("Show my camera");
        screen.click("Circle");
        AppScreen.latestWindow().click("Rectangle");
        AppScreen.settle();
        screen.waitForText("Rectangle");
        screen.click("Automatic");
        AppScreen.latestWindow().click("Landscape");
        AppScreen.settle();
        screen.waitForText("Keeps a wide frame. A tall screen is shown in the middle.");
        // The capture settings' Quality picker (CaptureSettingsSection, its setter FilterStateMapper).
        screen.click("1080p");
        AppScreen.latestWindow().click("720p");
        AppScreen.settle();

        // Kept: the app started again shows it on, and the orientation.
        controller.pause().stop().destroy();
        AppScreen.settle();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        screen = new AppScreen(activity.getWindow().getDecorView());
        screen.waitForText("Rectangle");
        screen.waitForText("Landscape");
        screen.waitForText("720p");
        StartTest.writeScreenshot(activity.getWindow().getDecorView(), new File("target/screenshots/facecam.png"));
        // Before recording, the bubble must not be on screen yet.
        assertNull(facecamWindow());

        screen.click("Start recording");
        // The plan that Start recording prepares must carry the 720 picked above rather than the
        // earlier 1080p.
        assertEquals(720, CaptureState.pendingPlan.settings.size);
        Intent consent = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Answers the screen-capture consent with RESULT_OK, so the app goes on to start the
        // capture service.
        shadowOf(activity).receiveResult(consent, Activity.RESULT_OK, new Intent());
        AppScreen.settle();
        deliverStartedServices();
        screen.waitForText("Stop recording");

        View bubble = facecamWindow();
        assertNotNull("the camera bubble's window", bubble);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) bubble.getLayoutParams();
        float density = app.getResources().getDisplayMetrics().density;
        // Worked example: at density 2.0 the bubble is 240 wide and 320 high (4:3), placed at x 32
        // and y 240, since y reuses the width.
        int width = (int) (120f * density);
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, params.type);
        assertEquals(width, params.width);
        assertEquals(width * 4 / 3, params.height);
        assertEquals((int) (16f * density), params.x);
        assertEquals(width, params.y);
        // The rectangle's corners are rounded by 12 dp.
        Outline outline = new Outline();
        // The outline provider is asked directly, so the rounded corners are checked without
        // drawing anything.
        bubble.getOutlineProvider().getOutline(bubble, outline);
        assertEquals(12f * density, outline.getRadius(), 0.01f);

        screen.click("Stop recording");
        deliverStartedServices();
        screen.waitForText("Start recording");
        // After Stop, the window must be gone from WindowManagerGlobal.
        assertNull(facecamWindow());
    }
}
