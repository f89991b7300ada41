package com.braviza.everycord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;


/** The live stream's panels, from MainActivity against the backend stand-in: the giveaway and the host's moderators. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LivePanelsTest extends StandInScreenTest {
    /** A drawn winner watching Juno's stream sees "You won: …" in the giveaway panel and accepts the prize from it. */
    @Test
    public void aWinnerClaimsFromTheLiveGiveawayPanel() throws Exception {
        String token = SupportConversationTest.signIn(backend, "lin@example.com");
        backend.call("POST", "/v1/giveaways/gw-spring/entries", token,
                new JSONObject().put("subdivision", "US-CA").put("ageConfirmed", true).put("rulesAccepted", true));
        String claimBy = backend.call("POST", "/stub/giveaways/gw-spring/draw", null, new JSONObject().put("email", "lin@example.com"))
                .getJSONObject("you").getJSONObject("win").getString("claimBy");
        AppScreen screen = open("live/live-juno");
        screen.waitForText("Spring Giveaway");
        screen.waitForText("You won: Streaming headset");
        StartTest.writeScreenshot(controller.get().getWindow().getDecorView(), new File("target/screenshots/liveGiveaway.png"));
        screen.click("Accept prize by " + claimBy.substring(0, 10));
        screen.waitUntil("the claim button gone", () -> !screen.texts().contains("Accept prize by " + claimBy.substring(0, 10)));
        assertEquals("claimed", backend.call("GET", "/v1/giveaways/current", token, null).getJSONObject("you").getJSONObject("win").getString("status"));
    }

    /** Hana makes Sam a moderator from her chat; her "cohostManage/live-hana" lists him, and Remove takes his role away. */
    @Test
    public void theHostRemovesAModerator() throws Exception {
        String sam = backend.signIn("sam@example.com");
        SupportConversationTest.signIn(backend, "hana@example.com");
        backend.call("POST", "/stub/live", null, new JSONObject().put("email", "hana@example.com").put("id", "live-hana").put("title", "Hana live"));
        backend.call("POST", "/stub/live/live-hana/chat", null, new JSONObject().put("email", "sam@example.com").put("text", "hello"));
        AppScreen screen = open("live/live-hana");
        screen.waitForText("Sam: hello");
        screen.click("Sam: hello");
        // The message's sheet opens in a window of its own.
        screen.waitUntil("the message's sheet", () -> AppScreen.latestWindow().texts().contains("Make moderator"));
        AppScreen.latestWindow().click("Make moderator");
        // The stand-in's role, and the host's list that this device keeps.
        screen.waitUntil("Sam a moderator", () -> role(sam).equals("moderator")
                && RuntimeEnvironment.getApplication().getSharedPreferences("chat", 0).getAll().size() == 1);
        finish();

        screen = open("cohostManage/live-hana");
        screen.waitForText("Moderators");
        screen.waitForText("Sam");
        StartTest.writeScreenshot(controller.get().getWindow().getDecorView(), new File("target/screenshots/cohostModerators.png"));
        screen.click("Remove");
        screen.waitForText("No moderators yet");
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith(" is no longer a moderator"));
        assertEquals("viewer", role(sam));
    }

    private static String role(String token) {
        try {
            return backend.call("GET", "/v1/live/live-hana", token, null).getString("myRole");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
