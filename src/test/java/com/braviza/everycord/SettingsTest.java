package com.braviza.everycord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.state.ToggleableState;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.AppContainerKt;

/**
 * "settings", opened from MainActivity: the notification preferences against the backend stand-in
 * (a choice is stored on the account and read back by the next start), rating the app, and
 * "Advanced options", kept, with "Run drops" and the capture's video encoder.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendStandIn();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void turningOffLikesIsKeptOnTheAccountAcrossARestart() throws Exception {
        String token = SupportConversationTest.signIn(backend, "fay@example.com");
        // Another device of the account turned likes on.
        backend.call("PUT", "/v1/me/notification-prefs", token, new JSONObject().put("likes", true));

        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        ViewRootForTest screen = openSettings(first.get());
        // Waits until the toggle shows the value the other device stored. A tap made before that
        // would flip whatever state had loaded, not the account's.
        SupportConversationTest.waitFor(() -> toggleState(screen, "Likes") == ToggleableState.On);
        tap(screen, "Likes");
        // Polls the backend rather than the screen, so passing proves the change reached the
        // account.
        SupportConversationTest.waitFor(() -> !backend.call("GET", "/v1/me/notification-prefs", token, null).getBoolean("likes"));
        StartTest.writeScreenshot(first.get().getWindow().getDecorView(), new File("target/screenshots/settings.png"));
        // The first activity is closed before the restart, so the second one cannot reuse its
        // in-memory state.
        SupportConversationTest.close(first);

        // The next start reads the account's choice: likes stay off, the rest as they were.
        ActivityController<MainActivity> restarted = Robolectric.buildActivity(MainActivity.class).setup();
        ViewRootForTest again = openSettings(restarted.get());
        // Waits only for the row to exist (non-null), then asserts Off. A wrong value fails at
        // once instead of timing out.
        SupportConversationTest.waitFor(() -> toggleState(again, "Likes") != null);
        assertEquals(ToggleableState.Off, toggleState(again, "Likes"));
        assertEquals(ToggleableState.On, toggleState(again, "Comments"));
        JSONObject stored = backend.call("GET", "/v1/me/notification-prefs", token, null);
        assertFalse(stored.getBoolean("likes"));
        // Only likes was changed, so comments keeps its earlier value of true.
        assertEquals(true, stored.getBoolean("comments"));
        SupportConversationTest.close(restarted);
    }

    @Test
    public void rateTheAppOpensTheStorePageOrSaysNoStoreCould() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ViewRootForTest screen = openSettings(controller.get());
        tap(screen, "Rate the app");
        // getNextStartedActivity hands back the next recorded intent and consumes it, so later
        // calls see only newer ones.
        Intent opened = Shadows.shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("market://details?id=com.example.app", opened.getData().toString());

        // A phone where neither the store's link nor its web page opens.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Once checkActivities(true) is set, Robolectric starts only intents that resolve to a
        // known activity. Both the store link and the web fallback fail here, and the app shows
        // its own message.
        tap(screen, "Rate the app");
        SupportConversationTest.waitFor(() -> SupportConversationTest.texts(screen).contains("No app store on this phone could open the app's page."));
        // Nor a browser: a web row opens nothing, and the settings stay.
        tap(screen, "Support website");
        // With no browser either, the web row's failure leaves the settings screen in place.
        assertTrue(SupportConversationTest.texts(screen).contains("Rate the app"));
        SupportConversationTest.close(controller);
    }

    @Test
    public void rowsFollowTheFeaturesThatTheConfigTurnsOn() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ViewRootForTest screen = openSettings(controller.get());
        // The stand-in's config turns Sparks, invites, drops and giveaways on.
        SupportConversationTest.waitFor(() -> SupportConversationTest.texts(screen).contains("Sparks"));
        // Rows appear only after the config arrives asynchronously, hence the wait on "Sparks"
        // before the other checks.
        assertTrue(SupportConversationTest.texts(screen).contains("Invite friends"));
        assertTrue(SupportConversationTest.texts(screen).contains("Drops"));
        assertTrue(SupportConversationTest.texts(screen).contains("Vistora Giveaway"));
        assertTrue(SupportConversationTest.texts(screen).containsAll(java.util.Arrays.asList("History", "Sparks Terms", "How Sparks work")));
        tap(screen, "Email support@streamly.example");
        Intent email = Shadows.shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:support@streamly.example", email.getData().toString());
        // The first commit's Support rows (SupportRowsContent): the web rows open the app's chosen addresses.
        assertTrue(SupportConversationTest.texts(screen).containsAll(java.util.Arrays.asList("Live Support", "Help and FAQs", "Community guidelines")));
        tap(screen, "Support website");
        Intent website = Shadows.shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, website.getAction());
        assertEquals("https://vellocast.example", website.getData().toString());

        // Replaces the live config value with JSON that turns on only drops. The open screen
        // recomposes from it without a restart, and every feature left out counts as off.
        AppContainerKt.appContainer(RuntimeEnvironment.getApplication()).getAppConfig().setValue(ApiClient.Companion.decodeJson(
                "{\"features\": {\"drops\": true}}", AppConfig.Companion.serializer()));
        // Waits for a row to disappear, because recomposition after the config change is
        // asynchronous.
        SupportConversationTest.waitFor(() -> !SupportConversationTest.texts(screen).contains("Sparks"));
        assertTrue(SupportConversationTest.texts(screen).contains("Drops"));
        assertFalse(SupportConversationTest.texts(screen).contains("Vistora Giveaway"));
        assertFalse(SupportConversationTest.texts(screen).contains("How Sparks work"));

        // The help rows take their addresses from the config: no support email, none on the email
        // row; the terms' address is the config's default. Live Support goes with its feature.
        assertFalse(SupportConversationTest.texts(screen).contains("Email support@streamly.example"));
        // Live Support follows its feature flag, which this config leaves out.
        assertFalse(SupportConversationTest.texts(screen).contains("Live Support"));
        tap(screen, "Terms of service");
        Intent terms = Shadows.shadowOf(controller.get()).getNextStartedActivity();
        // With no terms address in the config, the row opens the config's default.
        assertEquals("https://terms-host.example/terms-of-service.html", terms.getData().toString());
        SupportConversationTest.close(controller);
    }

    @Test
    public void advancedOptionsLeadToRunDropsAndTheVideoEncoderAcrossARestart() throws Exception {
        SupportConversationTest.signIn(backend, "dara@example.com");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ViewRootForTest screen = openSettings(controller.get());
        SupportConversationTest.waitFor(() -> SupportConversationTest.texts(screen).contains("Drops"));
        // "Run drops" stays hidden until "Advanced options" is turned on.
        assertFalse(SupportConversationTest.texts(screen).contains("Run drops"));
        tap(screen, "Advanced options");
        tap(screen, "Run drops");
        SupportConversationTest.waitFor(() -> SupportConversationTest.texts(screen).contains("No drops yet"));
        tap(screen, "New drop");
        SupportConversationTest.waitFor(() -> SupportConversationTest.texts(screen).contains("Save drop"));
        SupportConversationTest.close(controller);

        // The switch is kept: the next start's capture screen offers the video encoder.
        ActivityController<MainActivity> restarted = Robolectric.buildActivity(MainActivity.class).setup();
        // The restarted activity's first screen shows "Video encoder" only if the advanced switch
        // persisted past the closed activity.
        ViewRootForTest capture = StartTest.findComposeRoot(restarted.get().getWindow().getDecorView());
        SupportConversationTest.waitFor(() -> SupportConversationTest.texts(capture).contains("Video encoder"));
        SupportConversationTest.close(restarted);
    }

    private static ViewRootForTest openSettings(MainActivity activity) throws Exception {
        // Navigates by route directly. The wait on "Rate the app" serves as the sign that settings
        // has composed.
        activity.navigator.navigate("settings");
        ViewRootForTest screen = StartTest.findComposeRoot(activity.getWindow().getDecorView());
        SupportConversationTest.waitFor(() -> SupportConversationTest.texts(screen).contains("Rate the app"));
        return screen;
    }

    /** The node that holds the given label first, with a click action (a row or a toggle). */
    private static SemanticsNode row(ViewRootForTest screen, String label) {
        // The walk starts at the unmerged root. A node matches only when its first collected text
        // equals the label and it carries onClick, so plain text nodes are skipped, and so is a
        // parent whose first text is a different label.
        return SupportConversationTest.find(screen.getSemanticsOwner().getUnmergedRootSemanticsNode(), node -> {
            Set<String> texts = new LinkedHashSet<>();
            StartTest.collectTexts(node, texts);
            return !texts.isEmpty() && texts.iterator().next().equals(label)
                    && SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick()) != null;
        });
    }

    private static ToggleableState toggleState(ViewRootForTest screen, String label) {
        SemanticsNode node = row(screen, label);
        // A null node gives null rather than a state, which lets the waitFor lambdas poll until
        // the row appears.
        return node == null ? null : SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getToggleableState());
    }

    private static void tap(ViewRootForTest screen, String label) {
        // row only matches nodes that carry onClick, so the action is present on whatever it
        // returns.
        AccessibilityAction<Function0<Boolean>> click = row(screen, label).getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        click.getAction().invoke();
        // Idles for 50 so the click's effects can run before the next query reads the tree.
        SupportConversationTest.idle(50);
    }
}
