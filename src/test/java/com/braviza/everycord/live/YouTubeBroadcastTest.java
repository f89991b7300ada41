/*
 * Calls YouTubeAuth's suspend functions from Java through BuildersKt.runBlocking, passing the
 * started MainActivity. YouTubeStandIn is registered as a Robolectric shadow, with Google's
 * identity package instrumented, and serves the REST calls. YouTubeStandIn.call reads and drives
 * the server's state through its stub endpoints, so each test compares what YouTubeAuth returned
 * with what the server recorded. The static grantable list sets the scopes that authorization
 * grants. start clears the cached token so that each test authorizes again, and finish resets
 * grantable and destroys the activity.
 */
package com.braviza.everycord.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Activity;

import com.braviza.everycord.AppScreen;
import com.braviza.everycord.DeviceKeyStore;
import com.braviza.everycord.MainActivity;
import com.braviza.everycord.YouTubeStandIn;

import java.util.Collections;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import unnamed.BroadcastState;
import unnamed.BroadcastStatus;
import unnamed.YouTubeAuth;
import unnamed.YouTubeAuthResult;

/**
 * The YouTube destination's broadcast (YouTubeAuth) from the started app against the YouTube
 * stand-in: Google's authorization, the broadcast created, its stream bound, its state and
 * counts, and signing out; a grant without the YouTube scope is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = YouTubeStandIn.class, instrumentedPackages = "com.google.android.gms.auth.api.identity")
public class YouTubeBroadcastTest {
    /**
     * Set by start and torn down by finish after each test.
     */
    private ActivityController<MainActivity> controller;

    @BeforeClass
    public static void startYouTube() throws Exception {
        YouTubeStandIn.start();
    }

    @AfterClass
    public static void stopYouTube() {
        YouTubeStandIn.stop();
    }

    @After
    public void finish() {
        // Reset so that a narrowed grant from one test does not reach the next.
        YouTubeStandIn.grantable = null;
        controller.pause().stop().destroy();
        AppScreen.settle();
    }

    private Activity start() {
        DeviceKeyStore.install();
        // Without this, a token left by an earlier test would skip the authorization under test.
        YouTubeAuth.INSTANCE.setAccessToken(null);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    @Test
    public void broadcastIsCreatedBoundAndFollowed() throws Exception {
        Activity activity = start();
        // runBlocking hands the lambda a continuation, which is passed as the last Java argument
        // of the suspend function; the call blocks until the broadcast, with its video id, key and
        // ingest URL, is returned.
        YouTubeAuthResult broadcast = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                YouTubeAuth.INSTANCE.createLiveBroadcast(activity, "Friday speedrun", "unlisted", continuation));
        // Authorizing also fills the connection with the channel's name.
        assertEquals("Mara Plays", YouTubeAuth.INSTANCE.getConnection().getValue().channelName);
        // The stub listing holds every created stream and broadcast; index 0 is this test's
        // because the other test creates none.
        JSONObject made = YouTubeStandIn.call("GET", "/stub/broadcasts", null);
        JSONObject stream = made.getJSONArray("streams").getJSONObject(0);
        JSONObject bound = made.getJSONArray("broadcasts").getJSONObject(0);
        assertEquals(broadcast.videoId, bound.getString("id"));
        assertEquals("Friday speedrun", bound.getJSONObject("snippet").getString("title"));
        assertEquals("unlisted", bound.getJSONObject("status").getString("privacyStatus"));
        // The broadcast must be bound to the stream created with it, matched by id.
        assertEquals(stream.getString("id"), bound.getJSONObject("contentDetails").getString("boundStreamId"));
        // The stream takes the broadcast title with " (EveryCord)" appended.
        assertEquals("Friday speedrun (EveryCord)", stream.getJSONObject("snippet").getString("title"));
        JSONObject ingest = stream.getJSONObject("cdn").getJSONObject("ingestionInfo");
        // The returned key is the stream's ingestion streamName.
        assertEquals(ingest.getString("streamName"), broadcast.streamKey);
        assertEquals("rtmp://127.0.0.1:1935/live2", broadcast.ingestUrl);

        // A new broadcast reports WAITING until the server moves it.
        assertEquals(BroadcastState.WAITING, status(activity, broadcast).state);
        // The stub transition sets the broadcast live with 7 viewers, which the status returns as
        // watching, a Long.
        YouTubeStandIn.call("POST", "/stub/broadcasts/" + broadcast.videoId + "/transition?to=live&viewers=7", null);
        BroadcastStatus live = status(activity, broadcast);
        assertEquals(BroadcastState.LIVE, live.state);
        assertEquals(Long.valueOf(7), live.watching);
        // Completing it on the server makes the next status read ENDED.
        YouTubeStandIn.call("POST", "/stub/broadcasts/" + broadcast.videoId + "/transition?to=complete", null);
        assertEquals(BroadcastState.ENDED, status(activity, broadcast).state);
        // The channel's subscriber count, 1204 here, comes back as an Integer.
        assertEquals(Integer.valueOf(1204), BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                YouTubeAuth.INSTANCE.fetchSubscriberCount(activity, continuation)));

        // Signing out revokes the token at Google.
        String token = YouTubeAuth.INSTANCE.getAccessToken();
        // signOut clears the connection and revokes the token at Google's side, not only in the
        // app.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> YouTubeAuth.INSTANCE.signOut(activity, continuation));
        assertNull(YouTubeAuth.INSTANCE.getConnection().getValue());
        // The old token now gets 401 from the channels endpoint, showing the revocation reached
        // the server.
        assertEquals(401, YouTubeStandIn.call("GET", "/youtube/v3/channels?part=snippet&mine=true", token).getInt("status"));
    }

    /**
     * Each call fetches the status anew from the server, so it reflects the latest stub
     * transition.
     */
    private static BroadcastStatus status(Activity activity, YouTubeAuthResult broadcast) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                YouTubeAuth.INSTANCE.fetchBroadcastStatus(activity, broadcast.videoId, continuation));
    }

    @Test
    public void grantWithoutTheYouTubeScopeIsRefused() throws Exception {
        Activity activity = start();
        // Only "openid" is granted, leaving out the YouTube scope.
        YouTubeStandIn.grantable = Collections.singletonList("openid");
        // The count taken before shows that the refused attempt creates no broadcast.
        int before = YouTubeStandIn.call("GET", "/stub/broadcasts", null).getJSONArray("broadcasts").length();
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    YouTubeAuth.INSTANCE.createLiveBroadcast(activity, "", "public", continuation));
            fail("a broadcast without the YouTube scope");
        } catch (IllegalStateException e) {
            // runBlocking rethrows the IllegalStateException that createLiveBroadcast raises for
            // the missing scope.
            assertEquals("EveryCord needs permission to manage your YouTube live streams.", e.getMessage());
        }
        // No access token is kept from the refused grant.
        assertNull(YouTubeAuth.INSTANCE.getAccessToken());
        assertEquals(before, YouTubeStandIn.call("GET", "/stub/broadcasts", null).getJSONArray("broadcasts").length());
    }
}
