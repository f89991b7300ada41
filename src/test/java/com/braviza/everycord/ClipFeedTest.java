package com.braviza.everycord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import java.io.File;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The clip feed at "clips" (the first commit's ClipFeed.kt), from MainActivity against the backend
 * stand-in's seeded clips (stubs/clips_seed.json): the first clip shows with its title and author, a
 * view of it is reported, a like is recorded and counted, mute is kept, the link shared and the
 * clip reported; a clip's own link; swiping on to the next clips, the comments sheet (its counter,
 * a comment's author), and deleting one's own clip (ClipMakingTest posts, and is refused a blocked word).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClipFeedTest extends StandInScreenTest {
    private AppScreen screen;

    @org.junit.Before
    public void noAnimations() {
        animationsOff();
    }

    private static JSONObject clip(String id) throws Exception {
        JSONArray clips = backend.call("GET", "/stub/clips", null, null).getJSONArray("clips");
        for (int i = 0; i < clips.length(); i++) {
            if (clips.getJSONObject(i).getString("id").equals(id)) {
                return clips.getJSONObject(i);
            }
        }
        return null;
    }

    private static void waitForBackend(String what, Check check) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            AppScreen.settle();
            try {
                if (check.holds()) {
                    return;
                }
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("waited in vain for " + what);
            }
        }
    }

    interface Check {
        boolean holds() throws Exception;
    }

    /** Swipes the feed's pager to the clip at index, as the pager's semantics let a user. */
    @SuppressWarnings("unchecked")
    private void swipeTo(int index) {
        ViewRootForTest owner = StartTest.findComposeRoot(controller.get().getWindow().getDecorView());
        owner.measureAndLayoutForTest();
        SemanticsNode pager = withScrollToIndex(owner.getSemanticsOwner().getUnmergedRootSemanticsNode());
        AccessibilityAction<Function1<Integer, Boolean>> scroll =
                SemanticsConfigurationKt.getOrNull(pager.getConfig(), SemanticsActions.INSTANCE.getScrollToIndex());
        scroll.getAction().invoke(index);
        AppScreen.settle();
    }

    private static SemanticsNode withScrollToIndex(SemanticsNode node) {
        if (SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getScrollToIndex()) != null) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = withScrollToIndex(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether an element on the feed's screen carries that description (the page's icon buttons name their action). */
    private boolean described(String description) {
        ViewRootForTest owner = StartTest.findComposeRoot(controller.get().getWindow().getDecorView());
        owner.measureAndLayoutForTest();
        return described(owner.getSemanticsOwner().getUnmergedRootSemanticsNode(), description);
    }

    private static boolean described(SemanticsNode node, String description) {
        java.util.List<String> descriptions = SemanticsConfigurationKt.getOrNull(node.getConfig(), androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getContentDescription());
        if (descriptions != null && descriptions.contains(description)) {
            return true;
        }
        for (SemanticsNode child : node.getChildren()) {
            if (described(child, description)) {
                return true;
            }
        }
        return false;
    }

    /** The dialog window showing now (a confirmation, a report's reasons, the comments sheet). */
    private AppScreen dialog(String what) {
        screen.waitUntil(what, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return new AppScreen(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Whether the stand-in recorded a view of the clip by that account. */
    private static boolean viewedBy(String clipId, String userId) throws Exception {
        JSONArray views = clip(clipId).getJSONArray("views");
        for (int i = 0; i < views.length(); i++) {
            if (userId.equals(views.getJSONObject(i).optString("userId"))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void watchingAClipReportsAViewAndALikeIsCounted() throws Exception {
        String token = SupportConversationTest.signIn(backend, "lia@example.com");
        String userId = backend.call("GET", "/v1/me", token, null).getString("id");
        screen = open("clips");
        screen.waitForText("Sunset speedrun");
        assertTrue(screen.texts().contains("@maya"));
        waitForBackend("the view reported", () -> viewedBy("clip-sunset", userId));
        // The page's video view is a PlayerView, its player set by PlayerAction kind 1 (PlayerViewUpdate).
        assertTrue(screen.view(PlayerView.class).getPlayer() != null);
        screen.click("Like");
        screen.waitUntil("the filled heart and its count", () -> described("Liked") && screen.texts().contains("1"));
        assertEquals(userId, clip("clip-sunset").getJSONArray("likes").getString(0));
        StartTest.writeScreenshot(controller.get().getWindow().getDecorView(), new File("target/screenshots/clips.png"));

        // Muting is kept for the next visit.
        screen.click("Mute");
        screen.waitUntil("the unmute button", () -> described("Unmute"));
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("ui", Context.MODE_PRIVATE).getBoolean("social.clips.muted", false));

        // Sharing hands the clip's link to the share sheet.
        screen.click("Share");
        Intent chooser = Shadows.shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share link", String.valueOf(chooser.getCharSequenceExtra(Intent.EXTRA_TITLE)));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://streamly.example/c/clip-sunset", send.getStringExtra(Intent.EXTRA_TEXT));

        // Another's clip is reported with a reason (the first commit's reportClip); the stand-in keeps the report.
        screen.click("Report");
        dialog("the report dialog").click("Spam");
        dialog("the report dialog").click("Report");
        screen.waitForText("Thanks. EveryCord will review it.");
        JSONObject report = backend.call("GET", "/stub/clips", null, null).getJSONArray("reports").getJSONObject(0);
        assertEquals("clip clip-sunset spam " + userId, report.getString("targetType") + " " + report.getString("targetId")
                + " " + report.getString("reason") + " " + report.getString("reporterId"));

        // Blocking the author, once confirmed, takes their clips out of the feed.
        screen.waitUntil("the report dialog closed", () -> !ShadowDialog.getLatestDialog().isShowing());
        screen.click("Block");
        dialog("the block dialog").click("Block");
        screen.waitUntil("the block toast", () -> "Blocked @maya".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        screen.waitUntil("the author's clips gone", () -> !screen.texts().contains("@maya"));
        assertEquals("maya", backend.call("GET", "/v1/me/blocked", token, null).getJSONArray("items").getJSONObject(0).getString("username"));
    }

    @Test
    public void aClipsLinkOpensAtThatClipOrSaysItIsGone() throws Exception {
        screen = open("clip/clip-combo");
        screen.waitForText("Ten-hit combo");
        controller.pause().stop().destroy();
        AppScreen.settle();

        screen = open("clip/clip-gone");
        screen.waitForText("This clip isn't available");
        assertTrue(screen.texts().contains("It may have been removed by its creator."));
    }

    @Test
    public void theNextClipsPlayTheyAreCommentedAndOnesOwnIsDeleted() throws Exception {
        // Sam made the third clip.
        String token = SupportConversationTest.signIn(backend, "sam@example.com");
        String userId = backend.call("GET", "/v1/me", token, null).getString("id");
        screen = open("clips");
        screen.waitForText("Sunset speedrun");
        // The first clip's view: its media, a whole MP4, loads and the shared player gets ready.
        Player player = screen.view(PlayerView.class).getPlayer();
        waitForBackend("the first clip's view", () -> viewedBy("clip-sunset", userId) && player.getPlaybackState() == Player.STATE_READY);
        // The first clip's comments (the pages beside it, laid out off the screen, have their own).
        screen.click("Comments");
        AppScreen sheet = dialog("the comments sheet");
        sheet.type("Add a comment", "That last hit!");
        sheet.click("Post");
        sheet.waitForText("That last hit!");
        StartTest.writeScreenshot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new File("target/screenshots/clipComments.png"));
        // From 250 characters on, the field counts them (OverlayEditorLambda kind 4).
        sheet.type("Add a comment", "a".repeat(250));
        sheet.waitForText("250/300");
        // A comment's row closes the sheet and opens its author's profile (ActionRunner2 kind 15, CapturingLambda).
        sheet.click("That last hit!");
        screen.waitUntil("the comments sheet closed", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(userId, controller.get().navigator.getCurrentBackStackEntry().getArguments().getString("id"));
        controller.get().navigator.popBackStack();
        screen.waitForText("Sunset speedrun");

        swipeTo(1);
        screen.waitForText("Ten-hit combo");
        waitForBackend("the second clip's view and media", () ->
                viewedBy("clip-combo", userId) && clip("clip-combo").getInt("mediaFetches") > 0);
        assertTrue(clip("clip-sunset").getInt("mediaFetches") > 0);
        assertEquals(null, player.getPlayerError());
        // Its Comments opens its own sheet, not the first clip's beside it.
        screen.click("Comments");
        dialog("the second clip's comments").waitForText("No comments yet");
        ShadowDialog.getLatestDialog().onBackPressed();
        screen.waitUntil("the comments sheet closed", () -> !ShadowDialog.getLatestDialog().isShowing());

        swipeTo(2);
        screen.waitForText("My first clip");
        screen.click("Delete");
        dialog("the delete dialog").click("Delete");
        screen.waitForText("Clip deleted");
        assertEquals(null, clip("clip-first"));
        assertEquals(2, backend.call("GET", "/v1/feed/clips", null, null).getJSONArray("items").length());
    }
}
