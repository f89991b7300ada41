package com.braviza.everycord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.braviza.everycord.capture.CaptureService;
import com.braviza.everycord.device.ScreenCaptureConsent;
import com.braviza.everycord.live.IngestStandIn;

import java.io.File;
import java.util.Collections;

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
import unnamed.ConnectedService;
import unnamed.StreamDestinations;
import unnamed.StreamEngine;
import unnamed.StreamKeyStore;
import unnamed.StreamingPlatform;
import unnamed.StreamingPlatforms;
import unnamed.YouTubeAuth;

/**
 * Going live from "capture" with Live selected, to a kept custom RTMP destination and Live Now at
 * once, against the backend stand-in and the RTMP ingest stand-in (stubs/rtmp_ingest.py), which
 * serves both the custom server and Live Now's ingest (and Twitch's and YouTube's in their tests).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ScreenCaptureConsent.class, YouTubeStandIn.class}, instrumentedPackages = "com.google.android.gms.auth.api.identity")
public class GoLiveTest extends StandInScreenTest {
    private IngestStandIn ingest;
    private ServiceController<CaptureService> service;
    private int startId;
    private AppScreen screen;
    private String token;
    private static int hosts;

    @Before
    public void setUp() throws Exception {
        ingest = new IngestStandIn();
        Application app = RuntimeEnvironment.getApplication();
        CaptureState.mutableState.setValue(new CaptureSnapshot(null, 0L, null, null, CapturePhase.IDLE, null, false, false, Collections.emptyList(), null));
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        backend.call("PUT", "/stub/live/ingest", null, new JSONObject().put("server", "rtmp://127.0.0.1:" + ingest.port + "/app"));
        // An account of its own for each test, as the backend allows one live session an account.
        token = SupportConversationTest.signIn(backend, "host" + (++hosts) + "@example.com");
        new StreamKeyStore((EveryCordApp) app).save(StreamingPlatforms.customPlatform, "rtmp://127.0.0.1:" + ingest.port + "/custom", "my-key");
    }

    @After
    public void tearDown() {
        System.clearProperty("everycord.twitchIngestUrl");
        for (ConnectedService added : StreamDestinations.ACCOUNTS.getValue()) {
            StreamDestinations.INSTANCE.remove(added);
        }
        if (service != null) {
            service.destroy();
        }
        ingest.stop();
    }

    /** Hands the services that the app started to the capture service, as Android would. */
    private void deliverStartedServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent next;
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            if (service == null) {
                service = Robolectric.buildService(CaptureService.class, next).create();
            }
            service.withIntent(next).startCommand(0, ++startId);
        }
        AppScreen.settle();
    }

    /** Goes live from the capture screen and waits until both destinations send; answers the Live Now key. */
    private String goLive(String title) throws Exception {
        startLive(title);
        waitForStatus("Custom RTMP", "Live");
        waitForStatus("EveryCord", "Live");
        String liveId = CaptureState.state.getValue().broadcastId;
        return backend.call("GET", "/stub/live/" + liveId, null, null).getString("streamKey");
    }

    private String liveStatuses(String liveId) {
        try {
            return backend.call("GET", "/stub/live/" + liveId, null, null).getJSONArray("statuses").toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the status card shows status on the row of the destination named name. */
    private void waitForStatus(String name, String status) {
        screen.waitUntil(name + ": " + status, () -> screen.onOneLine(name, status));
    }

    private void startLive(String title) throws Exception {
        openLive(title);
        pressGoLive();
    }

    private void openLive(String title) throws Exception {
        // The app starts at "capture".
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        screen = new AppScreen(controller.get().getWindow().getDecorView());
        screen.click("Live");
        screen.waitForText("Live Now on EveryCord");
        screen.type("Title", title);
        screen.waitForText("Custom RTMP: rtmp://127.0.0.1:" + ingest.port + "/custom");
    }

    private void pressGoLive() throws Exception {
        screen.click("Go live");
        Activity activity = controller.get();
        Intent consent = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(consent, Activity.RESULT_OK, new Intent());
        AppScreen.settle();
        deliverStartedServices();
    }

    private boolean arrived(String key) {
        try {
            JSONObject stream = ingest.stream(key);
            return stream != null && stream.getBoolean("live") && stream.getInt("video") > 0 && stream.getInt("audio") > 0;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void goesLiveToACustomServerAndLiveNowAndEndsBoth() throws Exception {
        // Added for this stream at "addDestination" as well as kept: one destination (DestinationKey).
        StreamDestinations.INSTANCE.add(new ConnectedService("custom", "Custom RTMP", "rtmp://127.0.0.1:" + ingest.port + "/custom", "my-key", null, 33));
        String liveNowKey = goLive("Friday speedrun");
        String liveId = CaptureState.state.getValue().broadcastId;
        assertEquals(2, CaptureState.state.getValue().destinations.size());
        screen.waitUntil("video and audio at both keys", () -> arrived("my-key") && arrived(liveNowKey));
        JSONObject custom = ingest.stream("my-key");
        assertEquals("custom", custom.getString("app"));
        assertEquals("app", ingest.stream(liveNowKey).getString("app"));
        assertTrue(custom.getJSONObject("metadata").getInt("width") > 0);
        JSONObject session = backend.call("GET", "/v1/live/" + liveId, null, null);
        assertEquals("live", session.getString("status"));
        assertEquals("Friday speedrun", session.getString("title"));
        assertEquals("custom", session.getString("platform"));
        // The picture's shape goes with a status post (publishLiveShape, the config's liveVideoShape on).
        screen.waitUntil("the live shape posted", () -> liveStatuses(liveId).contains("\"orientation\""));
        StartTest.writeScreenshot(controller.get().getWindow().getDecorView(), new File("target/screenshots/live.png"));

        screen.click("End stream");
        deliverStartedServices();
        screen.waitForText("Go live");
        screen.waitUntil("both publishes ended", () -> {
            try {
                return !ingest.stream("my-key").getBoolean("live") && !ingest.stream(liveNowKey).getBoolean("live")
                        && backend.call("GET", "/v1/live/" + liveId, null, null).getString("status").equals("ended");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /**
     * A destination that drops is tried again while the stream goes on: while it connects, the
     * adaptive bitrate gives the encoder half (one of two destinations sends), and once it sends
     * again the full bitrate; the ingest sees a second publish under the same key.
     */
    @Test
    public void aDroppedDestinationReconnectsAndTheBitrateStepsDownAndUp() throws Exception {
        String liveNowKey = goLive("Reconnects");
        screen.waitUntil("video at the custom key", () -> arrived("my-key"));
        StreamEngine engine = service.get().getSession();
        int full = engine.getVideoEncoder().getBitrate();
        assertEquals(CaptureState.state.getValue().toString(), 2, CaptureState.state.getValue().activeDestinationCount());

        ingest.drop("my-key");
        waitForStatus("Custom RTMP", "Connecting");
        assertEquals(full / 2, engine.getVideoEncoder().getBitrate());
        assertTrue(arrived(liveNowKey));

        ingest.accept("my-key");
        waitForStatus("Custom RTMP", "Live");
        assertEquals(full, engine.getVideoEncoder().getBitrate());
        screen.waitUntil("a second publish with video", () -> arrived("my-key"));
        assertEquals(2, ingest.stream("my-key").getInt("publishes"));
        assertEquals(CapturePhase.RUNNING, CaptureState.state.getValue().phase);
    }

    /** A Live Now start that the backend refuses leaves the stream going to the other destination, with the reason shown. */
    @Test
    public void aRefusedLiveNowStartLeavesTheCustomDestinationLive() throws Exception {
        // The account is already live from another device.
        backend.call("POST", "/v1/live", token, new JSONObject().put("title", "Elsewhere"));
        startLive("Second stream");
        waitForStatus("Custom RTMP", "Live");
        screen.waitForText("Live Now isn't available right now (You're already live. End that stream first.). Your stream still goes to your destinations.");
        screen.waitUntil("video at the custom key", () -> arrived("my-key"));
        assertEquals(1, CaptureState.state.getValue().destinations.size());
        assertEquals(null, CaptureState.state.getValue().broadcastId);
    }

    /**
     * The Twitch destination as TwitchScreen keeps it (the channel's key with StreamingPlatforms'
     * Twitch server, pointed at the ingest stand-in by everycord.twitchIngestUrl) is streamed to
     * under Twitch's key.
     */
    @Test
    public void goesLiveToTheTwitchDestination() throws Exception {
        System.setProperty("everycord.twitchIngestUrl", "rtmp://127.0.0.1:" + ingest.port + "/app");
        StreamingPlatform twitch = (StreamingPlatform) StreamingPlatforms.platforms.get(1);
        new StreamKeyStore((EveryCordApp) RuntimeEnvironment.getApplication()).save(twitch, twitch.getServer(), "live_141981764_abc123");
        startLive("On Twitch");
        waitForStatus("Twitch", "Live");
        screen.waitUntil("video and audio at Twitch's key", () -> arrived("live_141981764_abc123"));
        assertEquals("app", ingest.stream("live_141981764_abc123").getString("app"));
    }

    /**
     * YouTube from the "Go live on YouTube" dialog: the account connected, an unlisted broadcast
     * made and bound, the stream sent to its ingest under its key; the stand-in starts the
     * broadcast when the video arrives, the broadcast's card shows it live, and it ends with the
     * stream.
     */
    @Test
    public void goesLiveOnAYouTubeBroadcastThatEndsWithTheStream() throws Exception {
        YouTubeStandIn.start("--ingest", "rtmp://127.0.0.1:" + ingest.port + "/live2", "--ingest-status", ingest.control + "/streams");
        try {
            YouTubeAuth.INSTANCE.setAccessToken(null);
            openLive("Friday speedrun");
            screen.click("Connect");
            screen.waitUntil("the YouTube dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog dialog = ShadowDialog.getLatestDialog();
            AppScreen confirm = new AppScreen(dialog.getWindow().getDecorView());
            confirm.waitForText("Go live on YouTube");
            confirm.click("Unlisted");
            confirm.click("Add YouTube");
            screen.waitForText("YouTube (Mara Plays)");
            JSONObject made = YouTubeStandIn.call("GET", "/stub/broadcasts", null);
            JSONObject broadcast = made.getJSONArray("broadcasts").getJSONObject(0);
            assertEquals("Friday speedrun", broadcast.getJSONObject("snippet").getString("title"));
            assertEquals("unlisted", broadcast.getJSONObject("status").getString("privacyStatus"));
            String key = made.getJSONArray("streams").getJSONObject(0).getJSONObject("cdn").getJSONObject("ingestionInfo").getString("streamName");

            pressGoLive();
            waitForStatus("YouTube (Mara Plays)", "Live");
            screen.waitUntil("video at the broadcast's key", () -> arrived(key));
            screen.waitForText("YouTube broadcast: Live");
            StartTest.writeScreenshot(controller.get().getWindow().getDecorView(), new File("target/screenshots/live-youtube.png"));
            screen.click("End stream");
            deliverStartedServices();
            screen.waitUntil("the broadcast ended with the stream", () -> {
                try {
                    return YouTubeStandIn.call("GET", "/stub/broadcasts", null).getJSONArray("broadcasts").getJSONObject(0)
                            .getJSONObject("status").getString("lifeCycleStatus").equals("complete");
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            });
        } finally {
            YouTubeStandIn.stop();
        }
    }
}
