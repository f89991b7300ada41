package com.braviza.everycord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.media3.ui.PlayerView;

import java.io.File;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** One's own past streams, from MainActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PastStreamsTest extends StandInScreenTest {
    /**
     * The seeded host lists her two past streams at "myPastStreams", opens the unposted one at
     * "past/{id}" (its video in the player), posts it, then deletes it; the stand-in keeps the other one only.
     */
    @Test
    public void aHostPostsThenDeletesHerPastStream() throws Exception {
        String token = SupportConversationTest.signIn(backend, "maya@example.com");
        AppScreen screen = open("myPastStreams");
        screen.waitForText("Speedrun practice");
        screen.waitForText("Not posted · 30:00 · 12 views");
        StartTest.writeScreenshot(controller.get().getWindow().getDecorView(), new File("target/screenshots/myPastStreams.png"));

        screen.click("Late night chat");
        screen.waitForText("30:00 · 12 views");
        // Its HLS video in the PlayerView that PlayerAction makes.
        PlayerView player = screen.view(PlayerView.class);
        assertTrue(player.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/stub/past/past-maya-2.m3u8"));
        screen.click("Post");
        screen.waitForText("Unpost");
        StartTest.writeScreenshot(controller.get().getWindow().getDecorView(), new File("target/screenshots/pastStream.png"));
        assertEquals(3, backend.call("GET", "/v1/past-streams", null, null).getJSONArray("items").length());

        screen.click("Delete");
        screen.waitUntil("the deleted stream gone", () -> !screen.texts().contains("Unpost"));
        JSONArray mine = backend.call("GET", "/v1/me/past-streams", token, null).getJSONArray("items");
        assertEquals(1, mine.length());
        assertEquals("past-maya-1", mine.getJSONObject(0).getString("id"));
    }
}
