/*
 * Drives the app's Twitch screen under Robolectric against one TwitchStandIn shared by both tests.
 * signIn launches MainActivity and taps through Live and Twitch. It then takes the browser intent
 * that sign-in starts, has TwitchStandIn authorize its URL, and hands the returned callback link
 * back as a new VIEW intent. Each test starts from that signed-in screen. The first checks that
 * the stream key saved through StreamKeyStore matches TwitchStandIn's broadcaster, and the second
 * revokes the token first and checks that both token and key are gone.
 */
package com.braviza.everycord.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.braviza.everycord.AppScreen;
import com.braviza.everycord.DeviceKeyStore;
import com.braviza.everycord.EveryCordApp;
import com.braviza.everycord.MainActivity;
import com.braviza.everycord.StandInScreenTest;
import com.braviza.everycord.StartTest;
import com.braviza.everycord.TwitchStandIn;

import java.io.File;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import unnamed.SavedDestination;
import unnamed.StreamKeyStore;
import unnamed.StreamingPlatform;
import unnamed.StreamingPlatforms;
import unnamed.TwitchAuth;
import unnamed.TwitchStreamKey;

/**
 * The Twitch destination at "twitch", from MainActivity against the Twitch stand-in: the sign-in
 * through the browser and the everycord://oauth/twitch callback link, then the stream key kept
 * as a destination; a key that Twitch refuses ends the sign-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TwitchDestinationTest extends StandInScreenTest {
    /**
     * Static so that one server serves every test of the class; it is started before the first
     * test and stopped after the last.
     */
    private static TwitchStandIn twitch;

    @BeforeClass
    public static void startTwitch() throws Exception {
        twitch = new TwitchStandIn();
    }

    @AfterClass
    public static void stopTwitch() {
        twitch.stop();
    }

    /** Opens "twitch" from the Live setup, signs in with Twitch as the browser would, and comes back by the link. */
    private AppScreen signIn() throws Exception {
        DeviceKeyStore.install();
        // The app starts at "capture", whose Live setup's "Twitch" opens "twitch".
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        AppScreen screen = new AppScreen(controller.get().getWindow().getDecorView());
        screen.click("Live");
        screen.click("Twitch");
        screen.waitForText("Sign in with Twitch");
        screen.click("Sign in with Twitch");
        // The sign-in tap asks Robolectric to start an activity instead of opening a browser; that
        // intent is read here, and its ACTION_VIEW URL is the authorization page.
        Intent browser = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // authorize takes the whole authorization URL and returns the callback link that the
        // browser would be redirected to.
        String callback = twitch.authorize(browser.getData().toString());
        // newIntent delivers the callback to the running activity, as the system does for a link
        // while the app is open.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(callback))
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class));
        // This text appears only once the callback has been accepted and the channel read.
        screen.waitForText("Signed in as Mara");
        return screen;
    }

    private static SavedDestination keptTwitch() {
        // Twitch is expected at index 1 of the platform list; the id check fails loudly if that
        // order changes.
        StreamingPlatform platform = (StreamingPlatform) StreamingPlatforms.platforms.get(1);
        assertEquals("twitch", platform.id);
        // load gives null when nothing is saved for the platform, which refusedKeyEndsTheSignIn
        // relies on.
        return new StreamKeyStore((EveryCordApp) RuntimeEnvironment.getApplication()).load(platform);
    }

    @Test
    public void signedInChannelsKeyBecomesADestination() throws Exception {
        AppScreen screen = signIn();
        // The follower count is read for the signed-in channel before the key is requested.
        screen.waitForText("3 followers");
        screen.click("Add Twitch to my next stream");
        screen.waitForText("Added to your next stream");
        StartTest.writeScreenshot(controller.get().getWindow().getDecorView(), new File("target/screenshots/twitch.png"));
        JSONObject broadcaster = twitch.broadcaster();
        SavedDestination kept = keptTwitch();
        // The saved key must be the broadcaster's own, and the server the fixed Twitch ingest URL.
        assertEquals(broadcaster.getString("stream_key"), kept.streamKey);
        assertEquals("rtmps://ingest.global-contribute.live-video.net:443/app", kept.server);
    }

    @Test
    public void refusedKeyEndsTheSignIn() throws Exception {
        AppScreen screen = signIn();
        // With the stored token revoked, the next key request is refused, and the app treats that
        // as an expired sign-in.
        twitch.revoke(TwitchAuth.store.getString("token"));
        screen.click("Add Twitch to my next stream");
        screen.waitForText("Your Twitch sign-in expired. Sign in again.");
        assertTrue(screen.texts().toString(), screen.texts().contains("Sign in with Twitch"));
        // The refusal clears the stored token and saves no destination.
        assertNull(TwitchAuth.store.getString("token"));
        assertNull(keptTwitch());
        // Any later fetch of the key, as going live makes, asks for a sign-in first.
        try {
            // With no token left, fetch throws IllegalStateException before making any request.
            TwitchStreamKey.fetch();
            fail("a key without a sign-in");
        } catch (IllegalStateException e) {
            assertEquals("Sign in to Twitch first.", e.getMessage());
        }
    }
}
