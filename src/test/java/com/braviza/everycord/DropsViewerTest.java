package com.braviza.everycord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Earning and claiming a drop as a viewer, at "drops" from MainActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DropsViewerTest extends StandInScreenTest {
    /**
     * A creator's running drop with ten codes; a viewer who watched its minutes taps "Accept
     * prize" and sees a code, which leaves the pool; a second claim is refused.
     */
    @Test
    public void aViewerWhoWatchedEnoughClaimsACodeOnce() throws Exception {
        String creator = backend.signIn("cleo@example.com");
        backend.call("PATCH", "/v1/me", creator, new JSONObject().put("username", "cleo").put("ageRange", "18_plus"));
        String dropId = backend.call("POST", "/v1/drops", creator, new JSONObject().put("itemName", "Silver Shield")
                .put("gameName", "Skyforge").put("codeType", "publisher_item_code").put("requiredMinutes", 30)).getString("id");
        StringBuilder codes = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            codes.append("SHIELD-000").append(i).append('\n');
        }
        backend.call("POST", "/v1/drops/" + dropId + "/codes", creator, new JSONObject().put("codes", codes.toString()));
        backend.call("POST", "/v1/drops/" + dropId + "/submit", creator, new JSONObject());
        backend.call("POST", "/stub/drops/" + dropId + "/approve", null, new JSONObject());

        String viewer = SupportConversationTest.signIn(backend, "vic@example.com");
        backend.call("POST", "/stub/drops/" + dropId + "/watch", null, new JSONObject().put("email", "vic@example.com").put("minutes", 30));

        AppScreen screen = open("drops");
        screen.waitForText("Silver Shield");
        screen.waitForText("10 left");
        screen.click("Accept prize");
        screen.waitForText("Your code: SHIELD-0000");
        StartTest.writeScreenshot(controller.get().getWindow().getDecorView(), new File("target/screenshots/drops.png"));

        assertEquals(9, backend.call("GET", "/v1/drops/" + dropId, creator, null).getInt("codesLeft"));
        try {
            backend.call("POST", "/v1/drops/" + dropId + "/claim", viewer, new JSONObject());
            fail("a second claim was taken");
        } catch (IOException refused) {
            assertTrue(refused.getMessage(), refused.getMessage().contains("409"));
        }
        assertEquals(9, backend.call("GET", "/v1/drops/" + dropId, creator, null).getInt("codesLeft"));
    }
}
