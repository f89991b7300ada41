package com.braviza.everycord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;

import kotlin.jvm.functions.Function2;

import unnamed.ComposeModifier;

/**
 * A profile ("user/{id}"), from MainActivity against the backend stand-in and its seeded people.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest extends StandInScreenTest {
    private MainActivity activity;
    private AppScreen screen;

    @After
    @Override
    public void finish() {
        super.finish();
        AppScreen.runInfiniteAnimations();
        // The clips feed starts anew for the next test.
        unnamed.ClipCache.clips = new java.util.ArrayList<>();
        unnamed.ClipCache.clipId = null;
        unnamed.ClipCache.path = "/v1/feed/clips";
        unnamed.ClipCache.cursor = null;
    }

    /** Opens route with never-ending animations stopped, so that the overflow menu's popup settles. */
    private void openProfile(String route) {
        AppScreen.stopInfiniteAnimations();
        screen = open(route);
        activity = controller.get();
    }

    /** A seeded user as the stand-in shows it to a caller without an account. */
    private static JSONObject seeded(String id) throws Exception {
        return backend.call("GET", "/v1/users/" + id, null, null);
    }

    @Test
    public void followingASeededUserCountsOnScreenInTheStandInAndInTheirActivity() throws Exception {
        SupportConversationTest.signIn(backend, "fan@example.com");
        // Other tests of this class may follow Mara too.
        int before = seeded("u-mara").getInt("followers");
        openProfile("user/u-mara");
        screen.waitForText("Mara Quinn");
        assertTrue(screen.texts().toString(), screen.texts().containsAll(java.util.Arrays.asList(
                "@mara.streams", String.valueOf(before), "Followers", "8", "Clips", "Follow", "Share profile")));
        StartTest.writeScreenshot(activity.getWindow().getDecorView(), new File("target/screenshots/profile.png"));

        screen.click("Follow");
        screen.waitForText(String.valueOf(before + 1));
        assertTrue(screen.texts().toString(), !screen.texts().contains("Follow"));
        assertEquals(before + 1, seeded("u-mara").getInt("followers"));
        // The follow shows in Mara's activity (she signs in on her own phone).
        String mara = backend.signIn("mara.streams@people.example");
        JSONArray activity = backend.call("GET", "/v1/me/activity", mara, null).getJSONArray("items");
        assertEquals("follow", activity.getJSONObject(0).getString("type"));
        assertEquals("fanexamplecom", activity.getJSONObject(0).getJSONObject("actor").getString("username"));
    }

    @Test
    public void sharesReportsAndBlocksFromTheMenuAndUnblocksOnTheProfileAndFromTheBlockedList() throws Exception {
        String token = SupportConversationTest.signIn(backend, "careful@example.com");
        openProfile("user/u-tobi");
        screen.waitForText("Strategy games, slowly.");
        // Opening another's profile signed in counts a view.
        screen.waitUntil("the profile's view", () -> {
            try {
                return backend.call("GET", "/stub/profile-views", null, null).optInt("u-tobi") >= 1;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        screen.click("Share profile");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://streamhub.example/u/tobi_plays", share.getStringExtra(Intent.EXTRA_TEXT));

        // The overflow menu reports with a reason, then blocks after asking, which leaves the profile.
        screen.click("More");
        AppScreen.latestWindow().click("Report");
        AppScreen dialog = AppScreen.latestWindow();
        dialog.waitForText("Report @tobi_plays");
        assertTrue(dialog.texts().contains("EveryCord reviews reports within 24 hours."));
        dialog.click("Spam");
        dialog.click("Report");
        screen.waitUntil("the report", () -> {
            try {
                JSONArray reports = backend.call("GET", "/stub/reports", null, null).getJSONArray("items");
                return reports.length() == 1;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        JSONObject report = backend.call("GET", "/stub/reports", null, null).getJSONArray("items").getJSONObject(0);
        assertEquals("user u-tobi spam", report.getString("targetType") + " " + report.getString("targetId") + " " + report.getString("reason"));
        screen.click("More");
        AppScreen.latestWindow().click("Block");
        dialog = AppScreen.latestWindow();
        dialog.waitForText("Block @tobi_plays?");
        dialog.click("Block");
        screen.waitUntil("leaving the profile", () -> !"user/{id}".equals(activity.navigator.getCurrentDestination().getRoute()));
        assertEquals(1, backend.call("GET", "/v1/me/blocked", token, null).getJSONArray("items").length());

        // The profile now offers Unblock, which asks first.
        ComposeModifier.navigateTo(activity.navigator, "user/u-tobi");
        screen.waitForText("Unblock");
        screen.click("Unblock");
        dialog = new AppScreen(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        dialog.waitForText("Unblock @tobi_plays?");
        dialog.click("Unblock");
        screen.waitForText("Follow");
        assertEquals(0, backend.call("GET", "/v1/me/blocked", token, null).getJSONArray("items").length());

        // Blocked on another device, Tobi is in "blocked", where Unblock unblocks at once.
        backend.call("PUT", "/v1/users/u-tobi/block", token, new JSONObject());
        ComposeModifier.navigateTo(activity.navigator, "blocked");
        screen.waitForText("@tobi_plays");
        screen.click("Unblock");
        screen.waitForText("You haven\u2019t blocked anyone");
        assertEquals(0, backend.call("GET", "/v1/me/blocked", token, null).getJSONArray("items").length());
    }

    /**
     * A user whom the viewer blocked: the profile offers Unblock instead of Follow, shows none of
     * the clips; other people's lists leave the blocked user out.
     */
    @Test
    public void aBlockedUsersProfileAndLists() throws Exception {
        String token = SupportConversationTest.signIn(backend, "blocker@example.com");
        backend.call("PUT", "/v1/users/u-mara/block", token, new JSONObject());
        openProfile("user/u-mara");
        screen.waitForText("Unblock");
        assertFalse(screen.texts().toString(), screen.texts().contains("Follow") || screen.texts().contains("80"));

        // Tobi follows Mara alone, so the viewer sees him following no one.
        ComposeModifier.navigateTo(activity.navigator, "people/following/u-tobi");
        screen.waitForText("Not following anyone yet");
        // Juno's followers are Tobi only, and Juno follows Tobi as well as Mara.
        ComposeModifier.navigateTo(activity.navigator, "people/following/u-juno");
        screen.waitForText("@tobi_plays");
        assertFalse(screen.texts().contains("@mara.streams"));
    }

    /** Scrolls the screen's scrollable list as far down as it goes. */
    @SuppressWarnings("unchecked")
    private void scrollDown() {
        androidx.compose.ui.platform.ViewRootForTest owner = StartTest.findComposeRoot(activity.getWindow().getDecorView());
        owner.measureAndLayoutForTest();
        java.util.ArrayDeque<SemanticsNode> nodes = new java.util.ArrayDeque<>();
        nodes.add(owner.getSemanticsOwner().getUnmergedRootSemanticsNode());
        while (!nodes.isEmpty()) {
            SemanticsNode node = nodes.poll();
            AccessibilityAction<Function2<Float, Float, Boolean>> scroll =
                    SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getScrollBy());
            if (scroll != null) {
                scroll.getAction().invoke(0f, 100_000f);
                AppScreen.settle();
                return;
            }
            nodes.addAll(node.getChildren());
        }
    }

    /** Mara has 8 clips, 6 a page: the rest load as the end of the list comes into view. */
    @Test
    public void theNextPageOfClipsLoadsAtTheEndOfTheList() {
        openProfile("user/u-mara");
        screen.waitForText("Mara Quinn");
        assertFalse(screen.texts().contains("10"));
        screen.waitUntil("the second page's last clip", () -> {
            scrollDown();
            return screen.texts().contains("10");
        });
        assertTrue(screen.texts().toString(), screen.texts().contains("20"));
        // A clip (10 views: her first) opens the clips feed on her loaded clips at it (SwitchingAction kind 2).
        screen.click("10");
        assertEquals("clips", activity.navigator.getCurrentDestination().getRoute());
        assertEquals("u-mara-clip-1 /v1/users/u-mara/clips 8", unnamed.ClipCache.clipId + " " + unnamed.ClipCache.path + " " + unnamed.ClipCache.clips.size());
    }

    /** Juno is live: her profile's live stream row (ComposeRenderer kind 6) opens her stream. */
    @Test
    public void aLiveUsersProfileOpensTheStream() {
        openProfile("user/u-juno");
        screen.waitForText("Friday live set");
        screen.click("Friday live set");
        assertEquals("live/{id}", activity.navigator.getCurrentDestination().getRoute());
        assertEquals("live-juno", activity.navigator.getCurrentBackStackEntry().getArguments().getString("id"));
    }

    /** "suggested": the people the user does not follow yet, the most followed first; Follow follows. */
    @Test
    public void followsASuggestedUser() throws Exception {
        SupportConversationTest.signIn(backend, "newcomer@example.com");
        openProfile("suggested");
        screen.waitForText("@mara.streams");
        assertTrue(screen.texts().toString(), screen.texts().containsAll(java.util.Arrays.asList("Suggested for you", "Tobi", "Juno Park", "Popular right now")));
        screen.click("Follow");
        screen.waitForText("Following");
        assertTrue(backend.call("GET", "/v1/users/u-mara", SupportConversationTest.signIn(backend, "newcomer@example.com"), null).getBoolean("isFollowing"));
    }
}
