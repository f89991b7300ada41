package com.braviza.everycord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.io.File;
import java.util.Locale;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppContainer;
import unnamed.AppContainerKt;
import unnamed.ComposeModifier;
import unnamed.RoutePathProvider;

/**
 * Boosts, sending Sparks in a live stream and a host's earnings, from MainActivity against the
 * backend stand-in: Maya (2,000 Sparks bought with her earnings) and Sam (120 bought Sparks) of
 * stubs/video_requests_seed.json, and Juno, live in "live-juno".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BoostTest extends StandInScreenTest {
    /** This test reaches the clip feed (see animationsOff). */
    @org.junit.Before
    public void noAnimations() {
        animationsOff();
    }

    private static final String MAYA = "maya@example.com";

    /** Maya boosts her clip with earned Sparks: her Sparks drop by the budget and the feed shows the clip promoted. */
    @Test
    public void aCreatorBoostsAClipWithEarnedSparks() throws Exception {
        String token = SupportConversationTest.signIn(backend, MAYA);
        JSONObject start = backend.call("GET", "/v1/sparks/me", token, null);
        int before = start.getInt("balance");
        int earned = start.getInt("earnedSparks");
        AppScreen screen = open("boost/clip/clip-sunset");
        // The stand-in prices a Spark at a cent.
        screen.waitForText(String.format(Locale.US, "Earned Sparks: %,d (from $%,.2f of your earnings)", earned, earned / 100.0));
        assertTrue(screen.texts().contains("About 10,000 to 20,000 Promoted views"));
        StartTest.writeScreenshot(controller.get().getWindow().getDecorView(), new File("target/screenshots/boost.png"));
        screen.click("Boost for 1,000 Sparks");
        screen.waitForText("Your boosts");
        screen.waitForText("Budget: 1,000 Sparks");
        assertTrue(screen.texts().contains("Sunset speedrun"));
        // The Sparks home leads to the boosts too.
        ComposeModifier.navigateTo(controller.get().navigator, "sparks");
        screen.waitForText("Boosts");
        screen.click("Boosts");
        screen.waitForText("Budget: 1,000 Sparks");
        StartTest.writeScreenshot(controller.get().getWindow().getDecorView(), new File("target/screenshots/boosts.png"));
        JSONObject sparks = backend.call("GET", "/v1/sparks/me", token, null);
        assertEquals(before - 1000, sparks.getInt("balance"));
        assertEquals(earned - 1000, sparks.getInt("earnedSparks"));
        JSONObject boost = backend.call("GET", "/v1/boosts", token, null).getJSONArray("items").getJSONObject(0);
        assertEquals(100, boost.getInt("bidPerThousand"));
        assertEquals(24, boost.getInt("durationHours"));

        ComposeModifier.navigateTo(controller.get().navigator, "clips");
        screen.waitForText("Sunset speedrun");
        screen.waitForText("Promoted");

        // The same clip again: the stand-in refuses it, and the error's button opens the boosts.
        ComposeModifier.navigateTo(controller.get().navigator, "boost/clip/clip-sunset");
        screen.waitForText("Boost for 1,000 Sparks");
        screen.click("Boost for 1,000 Sparks");
        screen.waitForText("This is already boosted.");
        screen.click("View boost");
        screen.waitUntil("the boosts", () -> "boosts".equals(controller.get().navigator.getCurrentDestination().getRoute()));
        // The card's "Stop boost" stops it, and the card then says why it ended.
        screen.waitForText("Stop boost");
        screen.click("Stop boost");
        screen.waitForText("Clip  ·  Stopped by you");
    }

    /** Maya sends 50 Sparks in Juno's stream; Juno's earnings then hold half of their price as pending. */
    @Test
    public void sparksSentInAStreamReachTheHostsEarnings() throws Exception {
        String token = SupportConversationTest.signIn(backend, MAYA);
        int before = backend.call("GET", "/v1/sparks/me", token, null).getInt("balance");
        AppScreen screen = open("live/live-juno");
        screen.waitForText("Juno Park");
        screen.click("Send Sparks");
        View panelView = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppScreen panel = new AppScreen(panelView);
        panel.waitForText("Support Juno Park. Your balance: " + String.format(Locale.US, "%,d", before) + " Sparks");
        panel.click("50");
        panel.waitForText("About $0.50");
        StartTest.writeScreenshot(panelView, new File("target/screenshots/sendSparks.png"));
        panel.click("Send 50 Sparks");
        panel.waitForText("You sent 50 Sparks to Juno Park.");
        panel.click("Done");
        assertEquals(before - 50, backend.call("GET", "/v1/sparks/me", token, null).getInt("balance"));

        // Juno, a seeded person past onboarding, signs this device in by email code.
        AppContainer graph = AppContainerKt.appContainer(RuntimeEnvironment.getApplication());
        String host = "juno.live@people.example";
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> graph.getApi().requestEmailCode(host, continuation));
        String code = backend.mailedCode(host);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> graph.getApi().verifyEmailCode(host, code, continuation));
        ComposeModifier.navigateTo(controller.get().navigator, "earnings");
        screen.waitForText("$0.25");
        assertTrue(screen.texts().contains("Pending"));
        StartTest.writeScreenshot(controller.get().getWindow().getDecorView(), new File("target/screenshots/earnings.png"));
    }

    /**
     * Sam's budget over his 120 Sparks leads to buying the Sparks missing; and each boost error
     * opens the place that BoostErrors names, through RoutePathProvider.
     */
    @Test
    public void aBoostOverTheBalanceAndTheErrorsRouteOn() throws Exception {
        SupportConversationTest.signIn(backend, VideoRequestTest.FAN);
        AppScreen screen = open("boost/clip/clip-first");
        screen.waitForText("You need 880 more Sparks.");
        screen.click("Get Sparks");
        screen.waitForText("Get Sparks to boost");
        screen.waitForText("You need 880 more Sparks.");

        ComposeModifier navigator = controller.get().navigator;
        String[][] routes = {
            {"terms_required", "sparksSetup"}, {"age_required", "sparksSetup"}, {"too_many_boosts", "boosts"},
            {"already_boosted", "boosts"}, {"on_hold", "support"}, {"payouts_frozen", "support"},
        };
        for (String[] route : routes) {
            ComposeModifier.navigateTo(navigator, "sparks");
            AppScreen.settle();
            new RoutePathProvider(navigator, route[0]).invoke();
            AppScreen.settle();
            assertEquals(route[0], route[1], navigator.getCurrentDestination().getRoute());
        }
        // An error with no place to go leaves the screen as it is.
        new RoutePathProvider(navigator, "needs_sparks").invoke();
        assertEquals("support", navigator.getCurrentDestination().getRoute());
    }
}
