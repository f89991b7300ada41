/*
 * Follows one overlay from its editor into a live session. A lower third is added in the overlays
 * screen and saved to the account. The test then goes live from capture, starts the CaptureService
 * by hand, and searches the renderer's filter queue for an image overlay drawn from the saved
 * widgets. Setup points both the backend's ingest and a saved custom RTMP destination at the same
 * local IngestStandIn port, and resets the static CaptureState so no earlier session leaks in.
 * Finally, hiding the widget through the API must swap the overlay for a passthrough filter.
 */
package com.braviza.everycord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;

import com.braviza.everycord.capture.CaptureService;
import com.braviza.everycord.device.ScreenCaptureConsent;
import com.braviza.everycord.live.IngestStandIn;

import java.io.File;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.CapturePhase;
import unnamed.CaptureSnapshot;
import unnamed.CaptureState;
import unnamed.FilterAction;
import unnamed.ImageOverlayFilter;
import unnamed.PassthroughFilter;
import unnamed.StreamKeyStore;
import unnamed.StreamingPlatforms;

/**
 * A widget set up at "overlays" reaches the live stream: the lower third is added and saved to the
 * account, then going live from "capture" hands the engine stand-in an image overlay with it drawn
 * in its corner, from the widgets that the service reads for the session; hidden, it leaves the
 * stream.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ScreenCaptureConsent.class)
public class OverlaysTest extends StandInScreenTest {
    /**
     * The local RTMP server that both destinations point at; tearDown stops it.
     */
    private IngestStandIn ingest;
    /**
     * Built only once the test reaches the service start, so tearDown checks it for null.
     */
    private ServiceController<CaptureService> service;
    private String token;

    @Before
    public void setUp() throws Exception {
        ingest = new IngestStandIn();
        Application app = RuntimeEnvironment.getApplication();
        // CaptureState is shared static state, so it is reset to IDLE with empty lists before each
        // test.
        CaptureState.mutableState.setValue(new CaptureSnapshot(null, 0L, null, null, CapturePhase.IDLE, null, false, false, Collections.emptyList(), null));
        // Audio permission is granted in advance, so going live is not held up by a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        backend.call("PUT", "/stub/live/ingest", null, new JSONObject().put("server", "rtmp://127.0.0.1:" + ingest.port + "/app"));
        token = SupportConversationTest.signIn(backend, "overlays@example.com");
        // A saved custom platform is what puts the "Custom RTMP" line on the capture screen, which
        // the test later waits on.
        new StreamKeyStore((EveryCordApp) app).save(StreamingPlatforms.customPlatform, "rtmp://127.0.0.1:" + ingest.port + "/custom", "my-key");
    }

    @After
    public void tearDown() {
        // The service is destroyed before the ingest stops; it is null if the test failed before
        // starting it.
        if (service != null) {
            service.destroy();
        }
        ingest.stop();
    }

    /**
     * Dialog content sits outside the activity's views, so the newest showing dialog's window is
     * wrapped. "Add widget" uses this twice: first for the type picker, then for the editor.
     */
    private static AppScreen dialog(AppScreen screen) {
        // Both conditions are needed, since the latest dialog may be an earlier one that has
        // already been dismissed.
        screen.waitUntil("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        return new AppScreen(dialog.getWindow().getDecorView());
    }

    @Test
    public void aLowerThirdSetUpAtOverlaysIsDrawnIntoTheLiveStream() throws Exception {
        AppScreen screen = open("overlays");
        screen.waitForText("No widgets yet.");
        screen.click("Add widget");
        dialog(screen).click("Lower third (your name)");
        AppScreen editor = dialog(screen);
        editor.type("Name", "Ada on air");
        editor.click("Done");
        screen.click("Save");
        screen.waitForText("Saved");
        // The first saved item is kept, then edited and sent back later as the PUT body.
        JSONObject kept = backend.call("GET", "/v1/me/overlays", token, null).getJSONArray("items").getJSONObject(0);
        assertEquals("lower_third", kept.getString("type"));
        assertEquals("bottom_left", kept.getString("position"));
        assertEquals("Ada on air", kept.getString("text"));
        StartTest.writeScreenshot(controller.get().getWindow().getDecorView(), new File("target/screenshots/overlays.png"));

        // Back at "capture", the account goes live.
        controller.get().navigator.popBackStack();
        // After popping back to the capture screen, settle lets it recompose before its buttons
        // are clicked.
        AppScreen.settle();
        screen.click("Live");
        screen.type("Title", "With overlays");
        screen.waitForText("Custom RTMP: rtmp://127.0.0.1:" + ingest.port + "/custom");
        screen.click("Go live");
        Activity activity = controller.get();
        // Going live asks for screen-capture consent through an activity for result; answering
        // RESULT_OK acts as the user agreeing.
        Intent consent = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(consent, Activity.RESULT_OK, new Intent());
        AppScreen.settle();
        // Robolectric records the service start without running it, so the service is built from
        // that intent and its start command is called here.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        service = Robolectric.buildService(CaptureService.class, next).create();
        service.withIntent(next).startCommand(0, 1);
        // onOneLine waits until the platform label and its Live state appear on the same line.
        screen.waitUntil("Custom RTMP: Live", () -> screen.onOneLine("Custom RTMP", "Live"));

        // A one-slot array lets the lambda store the filter; the loop keeps the last matching
        // entry, and the wait ends once one is found.
        ImageOverlayFilter[] filter = new ImageOverlayFilter[1];
        screen.waitUntil("the image overlay at the engine", () -> {
            for (FilterAction action : service.get().getSession().getGlRenderer().getFilterQueue()) {
                if (action.action == 1 && action.filter instanceof ImageOverlayFilter && ((ImageOverlayFilter) action.filter).getLoaded()) {
                    filter[0] = (ImageOverlayFilter) action.filter;
                }
            }
            return filter[0] != null;
        });
        // The bitmap is split into quadrants by halving its width and height, so the check holds
        // whatever size the engine uses.
        Bitmap drawn = filter[0].getImage().getBitmap();
        int w = drawn.getWidth(), h = drawn.getHeight();
        assertTrue("the lower third in the bottom left corner", drawnIn(drawn, 0, h / 2, w / 2, h));
        assertFalse("nothing in the top right", drawnIn(drawn, w / 2, 0, w, h / 2));

        // Once no widget shows, the service's next read swaps the image for a passthrough filter.
        kept.put("visible", false);
        backend.call("PUT", "/v1/me/overlays", token, new JSONObject().put("items", new JSONArray().put(kept)));
        // The service reads the widgets again on its own schedule, so the queue is polled until a
        // passthrough entry shows up.
        screen.waitUntil("the passthrough filter at the engine", () -> {
            for (FilterAction action : service.get().getSession().getGlRenderer().getFilterQueue()) {
                if (action.action == 5 && action.filter instanceof PassthroughFilter) {
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * Scans the half-open rectangle, left and top included and right and bottom excluded. It
     * returns true on the first pixel whose alpha byte, the top 8 bits, is non-zero. The unsigned
     * shift keeps the sign bit out of that value.
     */
    static boolean drawnIn(Bitmap bitmap, int left, int top, int right, int bottom) {
        // Stepping by 2 in each direction reads a quarter of the pixels, so a mark only one pixel
        // wide can be missed.
        for (int y = top; y < bottom; y += 2) {
            for (int x = left; x < right; x += 2) {
                if ((bitmap.getPixel(x, y) >>> 24) != 0) {
                    return true;
                }
            }
        }
        return false;
    }
}
