/*
 * Sends the broadcast that a support notification's inline reply would send to
 * SupportReplyReceiver, then checks the conversation on BackendStandIn and the notifications left
 * showing. Before each test, setUp posts a notification tagged TAG on the everycord.support
 * channel. reply builds the broadcast with RemoteInput results and waits until that notification
 * is gone and the app container's scope has no child jobs. The cases are a signed-in reply, a
 * conversation of another account, no session, an expired access token that gets refreshed, and a
 * session the backend rejects.
 */
package com.braviza.everycord.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.RemoteInput;
import android.content.Intent;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import com.braviza.everycord.BackendStandIn;
import com.braviza.everycord.DeviceKeyStore;

import java.util.function.BooleanSupplier;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppContainer;
import unnamed.AppContainerKt;
import unnamed.AuthResponse;
import unnamed.InviteInfo;
import unnamed.SupportRequestsKt;

/**
 * An inline reply to a support notification, sent as the broadcast that the notification's reply
 * action sends, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportReplyReceiverTest {
    /**
     * Used both on the posted notification and in the intent's "tag" extra; reply waits for a
     * notification with this tag to disappear.
     */
    private static final String TAG = "support:conversation";
    private static BackendStandIn backend;
    private Application app;
    private AppContainer graph;
    private NotificationManager notifications;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendStandIn();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void setUp() {
        DeviceKeyStore.install();
        app = RuntimeEnvironment.getApplication();
        graph = AppContainerKt.appContainer(app);
        notifications = app.getSystemService(NotificationManager.class);
        // Registers the channel the notification below is posted on, under the same id and name
        // the receiver's channel would use.
        notifications.createNotificationChannel(new NotificationChannel("everycord.support", "Live Support", NotificationManager.IMPORTANCE_HIGH));
        // The support reply that the user answers inline.
        notifications.notify(TAG, 0, new Notification.Builder(app, "everycord.support")
                .setSmallIcon(android.R.drawable.stat_notify_chat).setContentText("How can we help?").build());
    }

    @Test
    public void signedInReplyIsStoredInTheAccountsConversation() throws Exception {
        // The conversation starts with the one message that signInWithConversation sends.
        String conversationId = signInWithConversation("ana@example.com");

        reply("Thanks, that fixed it", conversationId);

        JSONArray messages = conversationOf(graph.getSession().getAccessToken()).getJSONArray("messages");
        // Two messages: the first one at index 0 and the inline reply at index 1.
        assertEquals(2, messages.length());
        assertEquals("Thanks, that fixed it", messages.getJSONObject(1).getString("text"));
        // SENT: the notification is gone and no notice takes its place.
        assertEquals(0, notifications.getActiveNotifications().length);
    }

    @Test
    public void replyToAnotherAccountsConversationShowsTheNoticeAndStoresNothing() throws Exception {
        // A second account makes its own conversation first; the device then signs in as a third
        // account and replies to that other conversation's id.
        String otherToken = backend.signIn("bo@example.com");
        backend.call("POST", "/v1/support/messages", otherToken, new JSONObject().put("clientMessageId", "b1").put("text", "Hello"));
        String otherConversationId = conversationOf(otherToken).getJSONObject("conversation").getString("id");
        signInWithConversation("cy@example.com");

        reply("Is this still open?", otherConversationId);

        // Both conversations still hold only their first message.
        assertEquals(1, conversationOf(otherToken).getJSONArray("messages").length());
        assertEquals(1, conversationOf(graph.getSession().getAccessToken()).getJSONArray("messages").length());
        StatusBarNotification[] shown = notifications.getActiveNotifications();
        // After the wait, no notification with TAG remains, so the one left is the notice, which
        // carries another tag.
        assertEquals(1, shown.length);
        assertEquals("That message was for a different EveryCord account. Open Live Support to write to us from this account.",
                shown[0].getNotification().extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void replyWithoutASessionSendsNothing() throws Exception {
        // No sign-in precedes this reply.
        reply("Hello?", "some-conversation");

        // Handled as SENT without a request: no notice of a failure.
        assertEquals(0, notifications.getActiveNotifications().length);
    }

    @Test
    public void replyAfterTheAccessTokenRanOutRefreshesTheSession() throws Exception {
        String conversationId = signInWithConversation("di@example.com");
        // Kept for comparison, since a refresh replaces the refresh token.
        String refreshToken = graph.getSession().currentRefreshToken();
        // The stored access token is now past its lifetime.
        graph.getSession().saveSession(new AuthResponse(graph.getSession().getAccessToken(), refreshToken, 0, new InviteInfo("di", null)));

        reply("Works again", conversationId);

        // A changed refresh token shows that the receiver refreshed the session before sending.
        assertNotEquals(refreshToken, graph.getSession().currentRefreshToken());
        JSONArray messages = conversationOf(graph.getSession().getAccessToken()).getJSONArray("messages");
        assertEquals("Works again", messages.getJSONObject(messages.length() - 1).getString("text"));
    }

    @Test
    public void replyOfASessionTheBackendNoLongerKnowsFails() throws Exception {
        // Tokens that the backend never issued, so both the request and the refresh are refused.
        graph.getSession().saveSession(new AuthResponse("revoked-access", "revoked-refresh", 900, new InviteInfo("gone", null)));

        reply("Anyone there?", "some-conversation");

        StatusBarNotification[] shown = notifications.getActiveNotifications();
        assertEquals(1, shown.length);
        assertEquals("Open Live Support to check your conversation and try again.",
                shown[0].getNotification().extras.getString(Notification.EXTRA_TEXT));
        // The refused refresh signed this device out.
        assertFalse(graph.getSession().isActive());
    }

    /** Signs this device in by email code and opens Live Support with a first message. */
    private String signInWithConversation(String email) throws Exception {
        // Each step runs to completion before the next: request the code, read it back from the
        // backend, verify it to sign in, send the first message, then fetch the conversation id.
        BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                graph.getApi().requestEmailCode(email, continuation));
        String code = backend.mailedCode(email);
        BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                graph.getApi().verifyEmailCode(email, code, continuation));
        BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                SupportRequestsKt.sendSupportMessage(graph.getApi(), "first", "My stream stops", null, continuation));
        return (String) BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                SupportRequestsKt.fetchConversationId(graph.getApi(), continuation));
    }

    private JSONObject conversationOf(String accessToken) throws Exception {
        // Reads the conversation straight from the backend with the given token, bypassing the
        // app's own client.
        return backend.call("GET", "/v1/support/conversation?limit=50", accessToken, null);
    }

    /** Sends the reply action's broadcast and waits until the receiver has finished with it. */
    private void reply(String text, String conversationId) throws Exception {
        Intent intent = new Intent(app, SupportReplyReceiver.class)
                .putExtra("conversationId", conversationId)
                .putExtra("tag", TAG);
        Bundle results = new Bundle();
        results.putCharSequence("text", text);
        // Puts the text under the result key "text" the way a real inline reply does, so the
        // receiver reads it through RemoteInput.
        RemoteInput.addResultsToIntent(new RemoteInput[] {new RemoteInput.Builder("text").build()}, intent, results);
        app.sendBroadcast(intent);
        // The Job of the container's scope; work the receiver launches there shows up as its
        // children.
        Job work = graph.getScope().getCoroutineContext().get(Job.Key);
        // The receiver's work has ended once it has handled the notification and left the scope.
        waitFor(() -> {
            for (StatusBarNotification shown : notifications.getActiveNotifications()) {
                if (TAG.equals(shown.getTag())) {
                    return false;
                }
            }
            // Done once the tagged notification is gone and the scope has no child job. A notice
            // left under TAG would keep this false until the wait times out.
            return !work.getChildren().iterator().hasNext();
        });
    }

    /**
     * Polls for up to ten seconds, idling the main looper on each pass so main-thread work posted
     * by the receiver runs, and sleeps 20 ms between passes.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
    }
}
