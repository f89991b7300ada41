package com.braviza.everycord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.text.AnnotatedString;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import unnamed.AppContainer;
import unnamed.AppContainerKt;

/**
 * Live Support from MainActivity: a signed-in user opens "support", writes to the team and reads
 * its answer, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SupportConversationTest {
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
    public void signedInUserSendsMessagesAndSeesTheTeamsAnswer() throws Exception {
        String email = "eve@example.com";
        String token = signIn(backend, email);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        activity.navigator.navigate("support");
        ViewRootForTest screen = StartTest.findComposeRoot(activity.getWindow().getDecorView());
        waitFor(() -> texts(screen).contains("Live Support"));

        send(screen, "My stream stops after a minute");
        waitFor(() -> texts(screen).contains("My stream stops after a minute"));
        send(screen, "It is the Twitch destination");
        waitFor(() -> texts(screen).contains("It is the Twitch destination"));
        // A draft of blanks is not sent (the backend would refuse it, and the screen show why).
        send(screen, "   ");
        long until = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > until);
        assertFalse(texts(screen).contains("Write a message first."));
        assertEquals(2, messagesOf(token).length());

        backend.call("POST", "/stub/support/typing", null, new JSONObject().put("email", email));
        waitFor(() -> texts(screen).contains("Support is typing"));
        backend.call("POST", "/stub/support/reply", null,
                new JSONObject().put("email", email).put("text", "Thanks, we are looking into it"));
        // The screen's poll brings the answer (it asks every 5 seconds).
        waitFor(() -> texts(screen).contains("Thanks, we are looking into it"));
        assertFalse(texts(screen).contains("Support is typing"));
        List<String> shown = new ArrayList<>(texts(screen));
        shown.retainAll(Arrays.asList("My stream stops after a minute", "It is the Twitch destination", "Thanks, we are looking into it"));
        assertEquals(Arrays.asList("My stream stops after a minute", "It is the Twitch destination", "Thanks, we are looking into it"), shown);
        StartTest.writeScreenshot(activity.getWindow().getDecorView(), new File("target/screenshots/support.png"));
        close(controller);
    }

    /**
     * Ends the activity, so that its screen's work ends with it, and runs the frames still due: the
     * main thread's Compose dispatcher outlives a test, and a frame left pending would stall the
     * next test's screens.
     */
    static void close(ActivityController<MainActivity> controller) {
        controller.pause().stop().destroy();
        idle(100);
    }

    /**
     * Signs this device in by email code through the app's ApiClient, as an account that has
     * passed onboarding; returns the access token.
     */
    public static String signIn(BackendStandIn backend, String email) throws Exception {
        DeviceKeyStore.install();
        AppContainer graph = AppContainerKt.appContainer(RuntimeEnvironment.getApplication());
        BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                graph.getApi().requestEmailCode(email, continuation));
        String code = backend.mailedCode(email);
        BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                graph.getApi().verifyEmailCode(email, code, continuation));
        // The account passes onboarding on another device, so that the app does not take it there.
        String token = graph.getSession().getAccessToken();
        backend.call("PATCH", "/v1/me", token, new JSONObject().put("username", email.replaceAll("[^a-z0-9]", "")).put("ageRange", "18_plus"));
        BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                graph.getApi().fetchCurrentUser(continuation));
        offeredInvitePrompt(graph);
        return token;
    }

    /**
     * Marks the signed-in account's invite prompt as offered on an earlier start (the preference
     * prompted.<id>), so that the root's invite check does not open the claim screen over the
     * screens a test opens.
     */
    static void offeredInvitePrompt(AppContainer graph) {
        RuntimeEnvironment.getApplication().getSharedPreferences("invites", 0).edit()
                .putBoolean("prompted." + graph.getSession().getCurrentUser().getValue().id, true).apply();
    }

    private static JSONArray messagesOf(String token) throws Exception {
        return backend.call("GET", "/v1/support/conversation?limit=50", token, null).getJSONArray("messages");
    }

    /** Types text into the screen's field and taps Send. */
    @SuppressWarnings("unchecked")
    static void send(ViewRootForTest screen, String text) {
        SemanticsNode root = screen.getSemanticsOwner().getUnmergedRootSemanticsNode();
        AccessibilityAction<Function1<AnnotatedString, Boolean>> setText = find(root, node ->
                SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getSetText()) != null)
                .getConfig().get(SemanticsActions.INSTANCE.getSetText());
        setText.getAction().invoke(new AnnotatedString(text, Collections.emptyList(), Collections.emptyList()));
        idle(50);
        SemanticsNode button = find(root, node -> {
            Set<String> label = new HashSet<>();
            StartTest.collectTexts(node, label);
            return label.equals(Collections.singleton("Send"))
                    && SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick()) != null;
        });
        AccessibilityAction<Function0<Boolean>> click = button.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        click.getAction().invoke();
        idle(50);
    }

    static SemanticsNode find(SemanticsNode node, java.util.function.Predicate<SemanticsNode> test) {
        if (test.test(node)) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts on the screen, in the order they are laid out. */
    static Set<String> texts(ViewRootForTest screen) {
        Set<String> texts = new LinkedHashSet<>();
        StartTest.collectTexts(screen.getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
        return texts;
    }

    /** Runs the main looper for the given time of its clock, frames included. */
    static void idle(long millis) {
        for (long t = 0; t < millis; t += 16) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    interface Condition {
        boolean holds() throws Exception;
    }

    static void waitFor(Condition done) throws Exception {
        AppScreen.resumeUiDispatcher();
        long deadline = System.currentTimeMillis() + 30_000;
        while (!done.holds()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
            idle(48);
        }
    }
}
