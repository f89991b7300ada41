package com.braviza.everycord;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import java.io.File;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.ComposeModifier;

/**
 * The creator's video request settings at "videoRequestSettings", from MainActivity against the
 * backend stand-in's seeded creator (taking requests at 50 Sparks, 5 a week).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoRequestSettingsTest extends StandInScreenTest {
    private AppScreen open(String email, String route) throws Exception {
        finish();
        SupportConversationTest.signIn(backend, email);
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        ComposeModifier.navigateTo(controller.get().navigator, route);
        return new AppScreen(controller.get().getWindow().getDecorView());
    }

    /**
     * Save sends only the fields that read as whole numbers (" 75 " as 75; "many" is left out, so
     * the weekly limit stays); an occasion's chip sends the whole new list; the switch turns
     * requests off, and a requester then finds them paused.
     */
    @Test
    public void savedSettingsReachTheRequestForm() throws Exception {
        // The creator's other device, to read the settings as the backend keeps them.
        String token = backend.signIn(VideoRequestTest.CREATOR);
        AppScreen screen = open(VideoRequestTest.CREATOR, "videoRequestSettings");
        screen.waitForText("Take video requests");
        screen.type("Price in Sparks", " 75 ");
        screen.type("Requests per week", "many");
        screen.click("Save");
        screen.waitUntil("the price saved", () -> settings(token).optInt("price") == 75);
        assertEquals(5, settings(token).getInt("weeklyLimit"));
        screen.click("Hello");
        screen.waitUntil("Hello offered", () -> settings(token).optJSONArray("categories").length() == 4);
        assertEquals("[\"birthday\",\"congrats\",\"advice\",\"hello\"]", settings(token).getJSONArray("categories").toString());
        StartTest.writeScreenshot(controller.get().getWindow().getDecorView(), new File("target/screenshots/videoRequestSettings.png"));
        screen.waitForText("People pay Sparks for a short personal video. Sparks are held until you deliver.");
        screen.click("Take video requests");
        screen.waitUntil("requests turned off", () -> !settings(token).optBoolean("accepting"));

        screen = open(VideoRequestTest.FAN, "requestVideo/creator-maya");
        screen.waitForText("Requests are paused right now.");
    }

    private static JSONObject settings(String token) {
        try {
            return backend.call("GET", "/v1/me/video-request-settings", token, null);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
