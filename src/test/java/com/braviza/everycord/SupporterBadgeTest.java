package com.braviza.everycord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ComposeModifier;

/**
 * Sam, a supporter once he has sent Sparks, turns on his badge and a name color on the Sparks
 * home; Sparks he sends then spark in Juno's live chat, and his message there carries the badge.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SupporterBadgeTest extends StandInScreenTest {
    @After
    public void runAnimations() {
        AppScreen.runInfiniteAnimations();
    }

    @Test
    public void aSupporterShowsTheBadgeAndNameColorInTheLiveChat() throws Exception {
        String sam = SupportConversationTest.signIn(backend, VideoRequestTest.FAN);
        backend.call("POST", "/v1/live/live-juno/sparks", sam, new JSONObject().put("amount", 10));
        // The name color's menu is a popup (see AppScreen.stopInfiniteAnimations).
        AppScreen.stopInfiniteAnimations();
        AppScreen screen = open("sparks");
        screen.waitForText("Show supporter badge");
        assertTrue(screen.texts().contains("Bronze at 500 Sparks sent"));
        // The progress to it (SupporterLevelProgress): 10 sent of 500.
        assertTrue(screen.progressValues().contains(0.02f));
        screen.click("Show supporter badge");
        // Its save answers before the name color's (each setting is a save of its own).
        for (int i = 0; i < 100 && !backend.call("GET", "/v1/sparks/me", sam, null).optBoolean("showBadge"); i++) {
            AppScreen.settle();
        }
        AppScreen.settle();
        screen.waitForText("Name color");
        assertTrue(screen.texts().contains("Amber"));
        // The name color is picked from the menu that its row opens.
        screen.click("Name color");
        AppScreen.latestWindow().click("Pink");
        screen.waitForText("Pink");
        // The menu is closed: the Send Sparks panel's window gets the usual recomposer.
        AppScreen.runInfiniteAnimations();
        StartTest.writeScreenshot(controller.get().getWindow().getDecorView(), new File("target/screenshots/supporterStyle.png"));

        // Play's packs loaded on the buying screen (the purchase manager's product query, on the
        // billing stand-in), Sparks can be bought: the panel offers amounts over the balance.
        screen.click("Get Sparks");
        screen.waitForText("$0.99");
        ComposeModifier.navigateTo(controller.get().navigator, "live/live-juno");
        screen.waitForText("Message");
        screen.click("Send Sparks");
        AppScreen panel = new AppScreen(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        panel.waitForText("500");
        panel.type("Message (optional)", "go Juno");
        panel.click("500");
        panel.waitForText("You need 390 more Sparks.");
        // Its "Get Sparks" (StreamUiLambda kind 1) buys the Sparks missing; back on the stream,
        // the panel opens again with the amount and the message.
        panel.click("Get Sparks");
        screen.waitForText("You need 390 more Sparks.");
        controller.get().navigator.popBackStack();
        screen.waitForText("Message");
        View panelView = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        panel = new AppScreen(panelView);
        panel.waitForText("You need 390 more Sparks.");
        panel.click("50");
        panel.click("Send 50 Sparks");
        panel.waitForText("You sent 50 Sparks to Juno Park.");
        panel.click("Done");
        // The send's chat message, with its Sparks and the spark effect of an animated style, and
        // pinned for the catalog's 30 seconds.
        screen.waitForText("50 Sparks");
        screen.waitForText("\u2726");
        assertTrue(screen.texts().contains("Pinned: Sam sent 50 Sparks"));
        assertTrue(screen.texts().contains("go Juno"));
        screen.type("Message", "love this set");
        screen.click("Send");
        screen.waitForText("Sam: love this set");
        assertTrue(screen.texts().contains("Supporter"));
        StartTest.writeScreenshot(controller.get().getWindow().getDecorView(), new File("target/screenshots/supporterChat.png"));
        JSONArray messages = backend.call("GET", "/v1/live/live-juno/chat/messages", sam, null).getJSONArray("messages");
        JSONObject badge = messages.getJSONObject(messages.length() - 1).getJSONObject("author").getJSONObject("badge");
        assertEquals("supporter", badge.getString("tier"));
        assertEquals("pink", badge.getString("colorKey"));
    }
}
