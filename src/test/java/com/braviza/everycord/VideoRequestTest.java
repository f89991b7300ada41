package com.braviza.everycord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Video requests from MainActivity against the backend stand-in and its two seeded accounts: Sam
 * (120 Sparks) asks Maya (50 Sparks a video) for a personal video; Maya accepts, records and
 * delivers it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoRequestTest extends StandInScreenTest {
    static final String FAN = "sam@example.com";
    static final String CREATOR = "maya@example.com";
    private MainActivity activity;
    private AppScreen screen;

    /** Signs email in on this device and opens route in a new MainActivity; returns the access token. */
    private String openAs(String email, String route) throws Exception {
        finish();
        String token = SupportConversationTest.signIn(backend, email);
        screen = open(route);
        activity = controller.get();
        return token;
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
        // The fan asks from Maya's profile: its header's button (ActionMenuLambda's kind 12) opens the form.
        AppScreen.stopInfiniteAnimations();
        openAs(FAN, "user/creator-maya");
        screen.waitForText("Maya Creates");
        screen.waitForText("Request a personal video");
        screen.click("Request a personal video");
        screen.waitForText("50 Sparks");
        screen.waitForText("Maya Creates");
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
        // The camera app stands in: it writes a small MP4 as the recording and answers OK.
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("net.everycord.app.files", output.getAuthority());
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

    /**
     * The form cuts whom it is for and what to say to the limits that the availability gives (30
     * and 300 characters here, not JsonLimitUpdater's defaults of 40 and 500); the creator declines
     * after the dialog asks, and the held Sparks go back to the requester.
     */
    @Test
    public void formIsCutToTheLimitsAndADeclineReturnsTheSparks() throws Exception {
        String fan = openAs(FAN, "requestVideo/creator-maya");
        int before = sparks(FAN).getInt("balance");
        screen.waitForText("Maya Creates");
        screen.click("Advice");
        screen.click("For someone else");
        screen.type("Their name", "Alexandra Konstantinopoulou-Wetherington the Third");
        screen.type("What should the video say?", "Tell my friend to keep going. ".repeat(14));
        screen.click("Send request");
        String id = openedRequestId();
        JSONObject sent = backend.call("GET", "/v1/video-requests/" + id, fan, null);
        assertEquals("Alexandra Konstantinopoulou-We", sent.getString("recipientName"));
        assertEquals(("Tell my friend to keep going. ".repeat(14)).substring(0, 300).trim(), sent.getString("message"));
        assertEquals(before - 50, sparks(FAN).getInt("balance"));

        int earned = sparks(CREATOR).getInt("balance");
        openAs(CREATOR, "videoRequest/" + id);
        screen.waitForText("Decline");
        screen.click("Decline");
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppScreen confirm = new AppScreen(dialog.getWindow().getDecorView());
        confirm.waitForText("Decline this request?");
        confirm.click("Decline");
        screen.waitForText("Ended");
        assertEquals(before, sparks(FAN).getInt("balance"));
        assertEquals(0, sparks(FAN).getInt("held"));
        assertEquals(earned, sparks(CREATOR).getInt("balance"));
    }

    /**
     * An action that the request's state no longer allows is refused: the screen keeps the request
     * as it was loaded and shows why. The requester's cancel returned the Sparks.
     */
    @Test
    public void actionRefusedInTheRequestsStateKeepsTheRequest() throws Exception {
        String fan = SupportConversationTest.signIn(backend, FAN);
        int before = sparks(FAN).getInt("balance");
        JSONObject request = backend.call("POST", "/v1/users/creator-maya/video-requests", fan, new JSONObject()
                .put("category", "congrats").put("forSelf", true).put("message", "Congratulate me on my exams"));
        openAs(CREATOR, "videoRequest/" + request.getString("id"));
        screen.waitForText("Congratulate me on my exams");
        backend.call("POST", "/v1/video-requests/" + request.getString("id") + "/cancel", fan, new JSONObject());
        screen.click("Accept");
        screen.waitForText("This request can't take accept now.");
        assertTrue(screen.texts().contains("Waiting for your answer"));
        assertEquals(before, sparks(FAN).getInt("balance"));
    }

    /** A requester without enough Sparks is refused; the form stays, with the reason. */
    @Test
    public void requestBeyondTheBalanceIsRefused() throws Exception {
        openAs("lee@example.com", "requestVideo/creator-maya");
        screen.waitForText("Maya Creates");
        screen.click("Birthday");
        screen.type("What should the video say?", "Say hi to Lee");
        screen.click("Send request");
        screen.waitForText("You need 50 Sparks for this request.");
        assertEquals("requestVideo/{userId}", activity.navigator.getCurrentDestination().getRoute());
        assertEquals(0, sparks("lee@example.com").getInt("held"));
    }

    /** The start of an MP4 file: its ftyp box and an empty mdat. */
    static byte[] smallMp4() {
        return new byte[] {0, 0, 0, 20, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'm', 'p', '4', '1',
                0, 0, 0, 8, 'm', 'd', 'a', 't'};
    }
}
