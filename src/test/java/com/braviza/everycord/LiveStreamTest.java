package com.braviza.everycord;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Watching a live stream at "live/{id}", from MainActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveStreamTest extends StandInScreenTest {
    /** Sam opens Juno's seeded live session, sees its title and host, and follows her. */
    @Test
    public void aViewerWatchesAndFollowsTheHost() throws Exception {
        String token = SupportConversationTest.signIn(backend, "sam@example.com");
        assertFalse(backend.call("GET", "/v1/users/u-juno", token, null).getBoolean("isFollowing"));
        AppScreen screen = open("live/live-juno");
        screen.waitForText("Friday live set");
        screen.waitForText("Juno Park");
        screen.waitForText("42 watching");
        screen.click("Follow");
        screen.waitForText("Following");
        StartTest.writeScreenshot(controller.get().getWindow().getDecorView(), new File("target/screenshots/liveStream.png"));
        assertTrue(backend.call("GET", "/v1/users/u-juno", token, null).getBoolean("isFollowing"));
    }
}
