package com.braviza.everycord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import unnamed.AppContainerKt;
import unnamed.ComposeModifier;
import unnamed.EarningStatusSync;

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
        String dropId = runningDrop(creator, "Silver Shield", "SHIELD", 30);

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

    /**
     * A viewer starts earning a one-minute drop at "drops" and opens a live stream from Social: its
     * player's beats earn the drop, "drops" shows it earned and "Accept prize" claims a code.
     */
    @Test
    public void watchingALiveStreamEarnsADrop() throws Exception {
        runningDrop(backend.signIn("cleo@example.com"), "Gold Cape", "CAPE", 1);
        SupportConversationTest.signIn(backend, "wes@example.com");
        backend.setConfig("drops", "beatSeconds", 1);
        AppScreen screen = open("drops");
        screen.waitForText("Gold Cape");
        screen.click("Start earning");
        ComposeModifier.navigateTo(controller.get().navigator, "social");
        screen.waitForText("Friday live set");
        screen.click("Friday live set");
        EarningStatusSync sync = AppContainerKt.appContainer(RuntimeEnvironment.getApplication()).getEarningSync();
        screen.waitUntil("the drop earned", 150, () -> "earned".equals(sync.statusState.getValue()));
        ComposeModifier.navigateTo(controller.get().navigator, "drops");
        screen.waitForText("Earned");
        screen.click("Accept prize");
        screen.waitForText("Your code: CAPE-0000");
    }

    /** A viewer who leaves the live stream for "drops" gets the hidden hint, and earns nothing more. */
    @Test
    public void aViewerWhoLeftTheStreamEarnsNothingMore() throws Exception {
        String dropId = runningDrop(backend.signIn("cleo@example.com"), "Red Cape", "RED", 1);
        String viewer = SupportConversationTest.signIn(backend, "lia@example.com");
        backend.setConfig("drops", "beatSeconds", 1);
        AppScreen screen = open("drops");
        screen.waitForText("Red Cape");
        screen.click("Start earning");
        ComposeModifier.navigateTo(controller.get().navigator, "live/live-juno");
        screen.waitUntil("a counted beat", 45, () -> percent(viewer, dropId) > 0);
        controller.get().navigator.popBackStack();
        screen.waitUntil("the hidden hint", 20, () -> screen.texts().contains("Keep the stream on screen to earn."));
        int percent = percent(viewer, dropId);
        Thread.sleep(12_000);
        AppScreen.settle();
        assertEquals(percent, percent(viewer, dropId));
    }

    /**
     * A viewer who watched 5 of a drop's 15 minutes in an earlier run, with no beats since, sees
     * "Start earning" on its card again; tapped, a live stream's beats count on from those minutes.
     */
    @Test
    public void aViewerBackAfterARestartEarnsOnFromTheirMinutes() throws Exception {
        String dropId = runningDrop(backend.signIn("cleo@example.com"), "Frost Cloak", "FROST", 15);
        String viewer = SupportConversationTest.signIn(backend, "fay@example.com");
        backend.call("POST", "/stub/drops/" + dropId + "/watch", null, new JSONObject().put("email", "fay@example.com").put("minutes", 5));
        backend.setConfig("drops", "beatSeconds", 1);
        AppScreen screen = open("drops");
        screen.waitForText("Frost Cloak");
        screen.click("Start earning");
        ComposeModifier.navigateTo(controller.get().navigator, "live/live-juno");
        screen.waitUntil("minutes counted on", 60, () -> percent(viewer, dropId) > 33);
    }

    /** The viewer's progress on the drop, in percent, as the stand-in counts it. */
    private static int percent(String viewer, String dropId) {
        try {
            JSONArray drops = backend.call("GET", "/v1/drops/available", viewer, null).getJSONArray("items");
            for (int i = 0; i < drops.length(); i++) {
                if (drops.getJSONObject(i).getString("id").equals(dropId)) {
                    return drops.getJSONObject(i).getJSONObject("progress").getInt("percent");
                }
            }
            throw new AssertionError("no drop " + dropId);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A drop of ten codes (prefix-0000 to prefix-0009) made by creator, approved and running; the
     * creator's drops before it end, so that it is the one a viewer sees.
     */
    private static String runningDrop(String creator, String item, String prefix, int minutes) throws Exception {
        backend.call("PATCH", "/v1/me", creator, new JSONObject().put("username", "cleo").put("ageRange", "18_plus"));
        JSONArray mine = backend.call("GET", "/v1/drops/mine", creator, null).getJSONArray("items");
        for (int i = 0; i < mine.length(); i++) {
            if (mine.getJSONObject(i).getString("status").equals("active")) {
                backend.call("POST", "/v1/drops/" + mine.getJSONObject(i).getString("id") + "/end", creator, new JSONObject());
            }
        }
        String dropId = backend.call("POST", "/v1/drops", creator, new JSONObject().put("itemName", item)
                .put("gameName", "Skyforge").put("codeType", "publisher_item_code").put("requiredMinutes", minutes)).getString("id");
        StringBuilder codes = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            codes.append(prefix).append("-000").append(i).append('\n');
        }
        backend.call("POST", "/v1/drops/" + dropId + "/codes", creator, new JSONObject().put("codes", codes.toString()));
        backend.call("POST", "/v1/drops/" + dropId + "/submit", creator, new JSONObject());
        backend.call("POST", "/stub/drops/" + dropId + "/approve", null, new JSONObject());
        return dropId;
    }
}
