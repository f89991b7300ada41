/*
 * Drives the activity screen against the backend process: one account signs in through the app and
 * a second account follows it over HTTP. The test then checks that the screen shows the follow and
 * that the server marks that item read.
 */
package com.braviza.everycord;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The activity screen at "activity", from MainActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityTest extends StandInScreenTest {
    /** Another user's follow shows in the account's activity, and opening it marks it read. */
    @Test
    public void showsAFollowAndMarksItRead() throws Exception {
        // The followed account's access token, used below to read its id and its activity list.
        String token = SupportConversationTest.signIn(backend, "followed@example.com");
        String id = backend.call("GET", "/v1/me", token, null).getString("id");
        // Rhea follows the account from her own phone.
        String rhea = backend.signIn("rhea@example.com");
        // The username set here is the name the expected screen text shows.
        backend.call("PATCH", "/v1/me", rhea, new JSONObject().put("username", "rhea").put("ageRange", "18_plus"));
        backend.call("PUT", "/v1/users/" + id + "/follow", rhea, new JSONObject());

        AppScreen screen = open("activity");
        screen.waitForText("rhea started following you");
        StartTest.writeScreenshot(controller.get().getWindow().getDecorView(), new File("target/screenshots/activity.png"));
        // The read flag changes only after the item has been shown, so it is polled; waitUntil
        // runs the looper between checks and fails after ten seconds.
        screen.waitUntil("the activity marked read", () -> {
            try {
                return backend.call("GET", "/v1/me/activity", token, null).getJSONArray("items").getJSONObject(0).getBoolean("read");
            } catch (Exception e) {
                // BooleanSupplier cannot throw checked exceptions, so a failed call ends the wait
                // unchecked.
                throw new RuntimeException(e);
            }
        });
        JSONArray items = backend.call("GET", "/v1/me/activity", token, null).getJSONArray("items");
        // Exactly one item, of type follow, means the follow made no duplicate or extra entry.
        assertEquals(1, items.length());
        assertEquals("follow", items.getJSONObject(0).getString("type"));
    }
}
