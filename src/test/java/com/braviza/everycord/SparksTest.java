package com.braviza.everycord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Buying Sparks at "getSparks?need={need}&purpose={purpose}", from MainActivity against the
 * backend stand-in's seeded fan (120 Sparks) and Play Billing's stand-in, which answers unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SparksTest extends StandInScreenTest {
    /**
     * The packs of the backend's catalog are listed at the billing's prices, the one that covers
     * the need is suggested, and a purchase ends unpaid: its message shows and no Sparks are added.
     */
    @Test
    public void unpaidPurchaseLeavesTheBalance() throws Exception {
        SupportConversationTest.signIn(backend, VideoRequestTest.FAN);
        AppScreen screen = open("getSparks?need=300&purpose=boost");
        screen.waitForText("550 Sparks");
        Set<String> texts = screen.texts();
        assertTrue(texts.toString(), texts.contains("Get Sparks to boost"));
        assertTrue(texts.toString(), texts.contains("Your balance: 120 Sparks"));
        assertTrue(texts.toString(), texts.contains("You need 300 more Sparks."));
        for (String text : new String[] {"100 Sparks", "$0.99", "$4.99", "1,200 Sparks", "$9.99", "2,800 Sparks", "$19.99", "Includes 50 bonus"}) {
            assertTrue(text + " in " + texts, texts.contains(text));
        }
        StartTest.writeScreenshot(controller.get().getWindow().getDecorView(), new File("target/screenshots/getSparks.png"));

        screen.click("550 Sparks");
        screen.waitForText("The purchase didn't finish. Try again.");
        assertTrue(screen.texts().contains("Your balance: 120 Sparks"));
        assertEquals(120, backend.call("GET", "/stub/sparks?email=" + VideoRequestTest.FAN, null, null).getInt("balance"));
    }

    /**
     * The Sparks home shows the account's balance and the Sparks info (SparksInfoContent), whose
     * accept switch stores the account's acceptSparks; its button opens the buying screen.
     */
    @Test
    public void homeShowsTheBalanceAndLeadsToBuying() throws Exception {
        String token = SupportConversationTest.signIn(backend, VideoRequestTest.FAN);
        AppScreen screen = open("sparks");
        screen.waitForText("Your balance: 120 Sparks");
        screen.waitForText("Accept Sparks in my live streams");
        assertTrue(screen.texts().contains("Earnings and payouts"));
        screen.click("Accept Sparks in my live streams");
        screen.waitUntil("receiveEnabled", () -> {
            try {
                return backend.call("GET", "/v1/sparks/me", token, null).optBoolean("receiveEnabled");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        StartTest.writeScreenshot(controller.get().getWindow().getDecorView(), new File("target/screenshots/sparks.png"));
        screen.click("Get Sparks");
        screen.waitForText("100 Sparks");
        assertEquals("getSparks?need={need}&purpose={purpose}", controller.get().navigator.getCurrentDestination().getRoute());
    }
}
