package com.braviza.everycord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.media3.ui.PlayerView;

import java.io.File;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Watching a live stream at "live/{id}", from MainActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveStreamTest extends StandInScreenTest {
    /** Sam opens Juno's seeded live session, sees its title and host, the player loads its playlist, and he follows her; the open counts one view. */
    @Test
    public void aViewerWatchesAndFollowsTheHost() throws Exception {
        String token = SupportConversationTest.signIn(backend, "sam@example.com");
        assertFalse(backend.call("GET", "/v1/users/u-juno", token, null).getBoolean("isFollowing"));
        AppScreen screen = open("live/live-juno");
        screen.waitForText("Friday live set");
        screen.waitForText("Juno Park");
        // The seeded 42 viewers and Sam's view, counted by the stand-in once per viewer id.
        screen.waitForText("43 watching");
        // The Media3 player, in the PlayerView that PlayerAction makes, is prepared with the session's
        // playback URL: its HLS source reads the playlist.
        assertTrue(screen.view(PlayerView.class).getPlayer() != null);
        screen.waitUntil("the player reads the playlist", () -> {
            try {
                return backend.call("GET", "/stub/live/live-juno", null, null).optInt("playlistReads") > 0;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        assertEquals(43, backend.call("GET", "/v1/live/live-juno", token, null).getInt("viewerCount"));
        // The app's stored viewer id, sent again, is not counted twice.
        String viewerId = RuntimeEnvironment.getApplication().getSharedPreferences("viewer", 0).getString("viewerId", null);
        assertEquals(32, viewerId.length());
        assertEquals(43, backend.call("POST", "/v1/live/live-juno/view", token,
                new JSONObject().put("viewerId", viewerId)).getInt("viewerCount"));
        screen.click("Follow");
        screen.waitForText("Following");
        StartTest.writeScreenshot(controller.get().getWindow().getDecorView(), new File("target/screenshots/liveStream.png"));
        assertTrue(backend.call("GET", "/v1/users/u-juno", token, null).getBoolean("isFollowing"));
    }
}
