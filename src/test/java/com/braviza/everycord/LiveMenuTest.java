/*
 * Drives the menu of a live session end to end through MainActivity against a local backend. A
 * signed-in viewer opens a live route and opens "More", which shows up as a separate window. Each
 * action is then checked twice: once in what the app did (the started share intent, the clipboard,
 * a toast, navigation) and once in what the backend recorded. Infinite animations are stopped
 * before the route opens. The After hook calls runInfiniteAnimations so that setting does not
 * carry into later tests.
 */
package com.braviza.everycord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;

import java.io.File;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The live session's menu on "live/{id}", from MainActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveMenuTest extends StandInScreenTest {
    /**
     * JUnit runs After hooks even when the test fails, so the animation switch made inside the
     * test is undone whatever happens.
     */
    @After
    public void runAnimations() {
        AppScreen.runInfiniteAnimations();
    }

    /**
     * A viewer shares and copies Juno's live link (the stand-in keeps the share), reports the stream,
     * then blocks Juno, which leaves it.
     * "More" and the labels read here come from the first commit's DialogTextContent.
     */
    @Test
    public void aViewerSharesCopiesReportsAndBlocksFromTheSessionMenu() throws Exception {
        // The returned token is kept for the authenticated read of the blocked list at the end.
        String token = SupportConversationTest.signIn(backend, "watcher@example.com");
        AppScreen.stopInfiniteAnimations();
        AppScreen screen = open("live/live-juno");
        MainActivity activity = controller.get();
        screen.waitForText("Friday live set");
        StartTest.writeScreenshot(activity.getWindow().getDecorView(), new File("target/screenshots/liveMenu.png"));
        screen.click("More");
        // The menu items live outside the activity's view tree, so the newest window is taken to
        // reach them.
        AppScreen menu = AppScreen.latestWindow();
        // The menu's texts are passed as the message, so a failure prints what the menu actually
        // held.
        assertTrue(menu.texts().toString(), menu.texts().containsAll(Arrays.asList(
                "Share live link", "Copy link", "Spark animations", "View profile", "Report stream", "Block @juno.live")));
        // Boost is the host's; Make a Quick clip waits for the stream's end.
        assertFalse(menu.texts().contains("Boost") || menu.texts().contains("Make a Quick clip"));
        menu.click("Share live link");
        // The share goes through a chooser, which wraps the real send intent in EXTRA_INTENT, so
        // the link text is read from that inner intent.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://streamly.example/live/live-juno", share.getStringExtra(Intent.EXTRA_TEXT));

        // Picking an item closes the menu, so "More" is clicked again before each action.
        screen.click("More");
        AppScreen.latestWindow().click("Copy link");
        assertEquals("https://streamly.example/live/live-juno",
                activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        screen.waitUntil("Link copied", () -> "Link copied".equals(ShadowToast.getTextOfLatestToast()));
        // The backend records the share asynchronously, so its list is polled until an item with
        // this session's id turns up.
        screen.waitUntil("the share kept", () -> {
            try {
                return backend.call("GET", "/stub/shares", null, null).toString().contains("\"id\":\"live-juno\"");
            } catch (Exception e) {
                // Checked exceptions cannot leave the lambda, so they are rethrown as
                // AssertionError, which fails the test at once instead of letting the wait run on.
                throw new AssertionError(e);
            }
        });

        screen.click("More");
        // Reporting takes three taps, each in the newest window: the report option, a reason, then
        // the confirm button.
        AppScreen.latestWindow().click("Report stream");
        AppScreen.latestWindow().click("Spam");
        AppScreen.latestWindow().click("Report");
        screen.waitUntil("the report", () -> "Thanks. EveryCord will review it.".equals(ShadowToast.getTextOfLatestToast()));
        // getJSONObject(0) reads the first kept report, which is expected to be the one just sent.
        JSONObject report = backend.call("GET", "/stub/reports", null, null).getJSONArray("items").getJSONObject(0);
        // The three fields are joined so one assertion shows them together: type live, id
        // live-juno, reason spam.
        assertEquals("live live-juno spam", report.getString("targetType") + " " + report.getString("targetId") + " " + report.getString("reason"));

        screen.click("More");
        AppScreen.latestWindow().click("Block @juno.live");
        // Blocking asks for confirmation in its own dialog window, which is waited on before the
        // tap.
        AppScreen dialog = AppScreen.latestWindow();
        dialog.waitForText("Block @juno.live?");
        dialog.click("Block");
        // Leaving is detected as the current route no longer being the live/{id} pattern, whatever
        // destination follows.
        screen.waitUntil("leaving the stream", () -> !"live/{id}".equals(activity.navigator.getCurrentDestination().getRoute()));
        // The blocked list needs the viewer's token; its first item's id must be the host's user
        // id.
        JSONArray blocked = backend.call("GET", "/v1/me/blocked", token, null).getJSONArray("items");
        assertEquals("u-juno", blocked.getJSONObject(0).getString("id"));
    }
}
