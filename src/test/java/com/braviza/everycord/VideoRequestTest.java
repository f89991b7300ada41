package com.braviza.everycord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import unnamed.ComposeModifier;

/**
 * Video requests from MainActivity against the backend stand-in and its two seeded accounts: Sam
 * (120 Sparks) asks Maya (50 Sparks a video) for a personal video; Maya accepts, records and
 * delivers it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoRequestTest {
    static final String FAN = "sam@example.com";
    static final String CREATOR = "maya@example.com";
    private static BackendStandIn backend;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private AppScreen screen;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendStandIn();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @After
    public void finish() {
        if (controller != null) {
            controller.pause().stop().destroy();
            AppScreen.settle();
        }
    }

    /** Signs email in on this device and opens route in a new MainActivity. */
    private void openAs(String email, String route) throws Exception {
        finish();
        SupportConversationTest.signIn(backend, email);
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        activity = controller.get();
        screen = new AppScreen(activity.getWindow().getDecorView());
        ComposeModifier.navigateTo(activity.navigator, route);
    }

    /** The request's id, from the route that the screen has opened. */
    private String openedRequestId() {
        screen.waitUntil("the request's screen", () -> "videoRequest/{id}".equals(activity.navigator.getCurrentDestination().getRoute()));
        return activity.navigator.getCurrentBackStackEntry().getArguments().getString("id");
    }

    static JSONObject sparks(String email) throws Exception {
        return backend.call("GET", "/stub/sparks?email=" + email, null, null);
    }

    @Test
    public void requestedVideoIsAcceptedDeliveredAndPaid() throws Exception {
        openAs(FAN, "requestVideo/creator-maya");
        screen.waitForText("Maya Creates");
        assertTrue(screen.texts().contains("50 Sparks"));
        screen.click("Birthday");
        screen.type("What should the video say?", "Wish my sister Ana a happy birthday");
        StartTest.writeScreenshot(activity.getWindow().getDecorView(), new File("target/screenshots/requestVideo.png"));
        screen.click("Send request");
        String id = openedRequestId();
        screen.waitForText("Waiting for the creator");
        JSONObject held = sparks(FAN);
        assertEquals(70, held.getInt("balance"));
        assertEquals(50, held.getInt("held"));

        openAs(CREATOR, "videoRequests");
        screen.waitForText("Received");
        screen.click("Received");
        screen.waitForText("Waiting for your answer");
        screen.click("Sam");
        assertEquals(id, openedRequestId());
        screen.waitForText("Wish my sister Ana a happy birthday");
        screen.click("Accept");
        screen.waitForText("Accepted. Record your video.");
        screen.type("Note (optional)", "Happy birthday, Ana!");
        screen.click("Record video");
        // The camera app stands in: it writes a small MP4 where the request asked and answers OK.
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.intent.getAction());
        Files.write(new File(activity.getCacheDir(), "request_" + id + ".mp4").toPath(), smallMp4());
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        screen.waitForText("Delivered");
        assertTrue(screen.texts().contains("Happy birthday, Ana!"));
        StartTest.writeScreenshot(activity.getWindow().getDecorView(), new File("target/screenshots/videoRequest.png"));
        assertEquals(50, sparks(CREATOR).getInt("balance"));
        assertEquals(0, sparks(FAN).getInt("held"));

        openAs(FAN, "videoRequests");
        screen.waitForText("Maya Creates");
        assertTrue(screen.texts().contains("Delivered"));
    }

    /** The start of an MP4 file: its ftyp box and an empty mdat. */
    static byte[] smallMp4() {
        return new byte[] {0, 0, 0, 20, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'm', 'p', '4', '1',
                0, 0, 0, 8, 'm', 'd', 'a', 't'};
    }
}
