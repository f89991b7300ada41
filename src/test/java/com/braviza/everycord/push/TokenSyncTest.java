/*
 * Checks that TokenSyncManager sends the push token, first against BackendStandIn and then against
 * a local HttpServer that answers with queued statuses. The first test signs in by email code,
 * waits until the backend lists FirebaseStandIn's token, then rotates the token. The second test
 * builds its own session, ApiClient and TokenSyncManager, aims them at the local server through
 * the everycord.apiBaseUrl property, and follows the retry delay, last synced key and retry job.
 * It covers retries ending in success, a repeat, a final 400 and the cap on the delay. sync and
 * waitFor idle the main looper while polling because Firebase's answer is delivered there.
 */
package com.braviza.everycord.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.braviza.everycord.BackendStandIn;
import com.braviza.everycord.DeviceKeyStore;
import com.braviza.everycord.EveryCordApp;
import com.braviza.everycord.firebase.FirebaseStandIn;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ApiClient;
import unnamed.AppContainer;
import unnamed.AppContainerKt;
import unnamed.AuthResponse;
import unnamed.ConnectivityMonitor;
import unnamed.InviteInfo;
import unnamed.SecureStore;
import unnamed.TokenSyncManager;

/** The device's push token reaching the backend, and the rules of its sync. */
@RunWith(RobolectricTestRunner.class)
public class TokenSyncTest {
    private static BackendStandIn backend;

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
    }

    @Test
    public void tokenReachesTheBackendAtSignIn() throws Exception {
        AppContainer graph = AppContainerKt.appContainer(RuntimeEnvironment.getApplication());
        String email = "ana@example.com";
        BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                graph.getApi().requestEmailCode(email, continuation));
        String code = backend.mailedCode(email);
        BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                graph.getApi().verifyEmailCode(email, code, continuation));
        // After the first sign-in, the account lists exactly the current token.
        waitFor(() -> registered(email).equals(FirebaseStandIn.currentToken()));

        // Firebase issues a new token: the app's messaging service hears of it and sends it.
        String newToken = FirebaseStandIn.rotateToken(RuntimeEnvironment.getApplication());
        // Only the end of the list is checked, since the earlier token may still be listed before
        // the new one.
        waitFor(() -> registered(email).endsWith(" " + newToken));
    }

    /** The push tokens that the backend keeps for the account, joined by spaces. */
    private static String registered(String email) {
        try {
            // The /stub/devices route is read without an access token.
            JSONArray devices = backend.call("GET", "/stub/devices?email=" + email, null, null).getJSONArray("devices");
            StringBuilder tokens = new StringBuilder();
            for (int i = 0; i < devices.length(); i++) {
                // Joins the tokens with single spaces, so t1 and t2 give "t1 t2".
                tokens.append(i == 0 ? "" : " ").append(devices.getJSONObject(i).getString("token"));
            }
            return tokens.toString();
        } catch (Exception e) {
            // Wrapped as unchecked so registered can be used inside BooleanSupplier lambdas.
            throw new AssertionError(e);
        }
    }

    @Test
    public void failedSendsAreRetriedByTheirRules() throws Exception {
        // A backend that answers POST /v1/devices with the statuses given, in turn.
        Deque<Integer> statuses = new ArrayDeque<>(Arrays.asList(503, 429, 500, 200, 400));
        // Request times are written on the server's thread and read on the test thread, which is
        // why a copy-on-write list is used.
        List<Long> sent = new CopyOnWriteArrayList<>();
        // Port 0 lets the system choose a free port, which is then read back for the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v1/devices", exchange -> {
            sent.add(System.currentTimeMillis());
            int status = statuses.poll();
            // Failures answer with an error object holding a code and a message; success answers
            // with an empty object.
            byte[] body = (status == 200 ? "{}" : "{\"error\":{\"code\":\"e\",\"message\":\"no\"}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The ApiClient built below takes this server as its base URL; the finally block points
        // the property back at the backend.
        System.setProperty("everycord.apiBaseUrl", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            EveryCordApp app = (EveryCordApp) RuntimeEnvironment.getApplication();
            // A separate SecureStore named "retry" holds this test's session apart from the app
            // container's.
            ConnectivityMonitor session = new ConnectivityMonitor(new SecureStore(app, "retry"));
            session.saveSession(new AuthResponse("access", "refresh", 900, new InviteInfo("u1", null)));
            TokenSyncManager sync = new TokenSyncManager(app, new ApiClient(session, "test"), session,
                    CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()));
            // The first wait, shortened: each failure (503, 429, 500) waits four times longer
            // before the next try, until the send succeeds.
            sync.setRetryDelayMs(20);
            sync(sync);
            waitFor(() -> sent.size() == 4 && sync.getLastSyncedKey() != null);
            // Traced: the wait after the 503 is 20 ms, after the 429 it is 80, and after the 500
            // it is 320, so the second and third gaps must be at least 80 and 320 ms.
            assertTrue(sent.get(2) - sent.get(1) >= 80);
            assertTrue(sent.get(3) - sent.get(2) >= 320);
            // The key is the user id and the token joined by "|".
            assertEquals("u1|" + FirebaseStandIn.currentToken(), sync.getLastSyncedKey());
            // After the success, the delay is back at 30,000 ms and no retry is pending.
            assertEquals(30_000, sync.getRetryDelayMs());
            assertNull(sync.getRetryJob());

            // The same account and token are not sent again.
            sync(sync);
            // The key is unchanged, so no request is made.
            assertEquals(4, sent.size());

            // Another account sends again; a 400 is final: no retry.
            session.saveUser(new InviteInfo("u2", null));
            sync(sync);
            assertEquals(5, sent.size());
            assertNull(sync.getRetryJob());
            // The 400 failed, so the key still names u1.
            assertEquals("u1|" + FirebaseStandIn.currentToken(), sync.getLastSyncedKey());

            // The wait grows up to 10 minutes.
            statuses.add(503);
            // With the delay at 400,000 ms, a 503 would multiply it by four to 1,600,000, but the
            // result is held at 600,000, ten minutes.
            sync.setRetryDelayMs(400_000);
            sync(sync);
            assertEquals(600_000, sync.getRetryDelayMs());
            // Cancels the pending ten-minute retry so it does not outlive the test.
            sync.getRetryJob().cancel(null);
        } finally {
            server.stop(0);
            System.setProperty("everycord.apiBaseUrl", backend.url);
        }
    }

    /** Runs one sync away from the main thread, whose looper delivers Firebase's answer. */
    private static void sync(TokenSyncManager sync) throws InterruptedException {
        // Runs on Dispatchers.Default from GlobalScope, so the test thread stays free to idle the
        // main looper in waitFor while the sync waits on Firebase.
        Job job = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                (scope, continuation) -> sync.syncToken(continuation));
        waitFor(job::isCompleted);
    }

    /**
     * Polls for up to ten seconds, idling the main looper on each pass, and fails with "timed out"
     * past the deadline.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
        }
    }
}
