package com.braviza.everycord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.ComposeModifier;

/** The giveaway at "giveaway", from MainActivity against the backend stand-in's seeded giveaway. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GiveawayTest extends StandInScreenTest {
    /**
     * Joined from Alabama with the age and the Official Rules ticked; today's free entries added;
     * drawn as the winner, the account accepts its prize, and the claim button goes.
     */
    @Test
    public void anAccountJoinsWithTheRulesAcceptedAndClaimsItsPrize() throws Exception {
        String token = SupportConversationTest.signIn(backend, "gia@example.com");
        AppScreen screen = open("giveaway");
        screen.waitForText("Spring Giveaway");
        screen.waitForText("5,000 Sparks (free Sparks)");
        screen.click("Choose");
        screen.click("Alabama");
        screen.clickBeside("I am at least 19 years old.");
        // Without the Official Rules "Join the giveaway" is disabled: a tap makes no entry.
        assertFalse(screen.isEnabled("Join the giveaway"));
        screen.click("Join the giveaway");
        assertFalse(backend.call("GET", "/v1/giveaways/current", token, null).has("you"));
        assertFalse(screen.texts().contains("1 entries"));
        screen.clickBeside("I accept the Official Rules");
        StartTest.writeScreenshot(controller.get().getWindow().getDecorView(), new File("target/screenshots/giveaway.png"));
        screen.click("Join the giveaway");
        screen.waitForText("1 entries");
        screen.click("Get today's free 5 entries");
        screen.waitForText("6 entries");

        String claimBy = backend.call("POST", "/stub/giveaways/gw-spring/draw", null, new JSONObject().put("email", "gia@example.com"))
                .getJSONObject("you").getJSONObject("win").getString("claimBy");
        ComposeModifier.navigateTo(controller.get().navigator, "giveaway");
        screen.waitForText("You won: Streaming headset");
        screen.click("Accept prize by " + claimBy.substring(0, 10));
        screen.waitForText("We’ll email you about delivery.");
        assertFalse(screen.texts().contains("Accept prize by " + claimBy.substring(0, 10)));
        StartTest.writeScreenshot(controller.get().getWindow().getDecorView(), new File("target/screenshots/giveawayWon.png"));
        JSONObject you = backend.call("GET", "/v1/giveaways/current", token, null).getJSONObject("you");
        assertEquals("claimed", you.getJSONObject("win").getString("status"));
        assertEquals(6, you.getInt("entries"));
    }
}
