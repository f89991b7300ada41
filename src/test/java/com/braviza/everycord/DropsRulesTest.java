package com.braviza.everycord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.net.Uri;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import unnamed.ApiClient;
import unnamed.ApiException;
import unnamed.AppContainerKt;
import unnamed.AuthResponse;
import unnamed.ConnectivityMonitor;
import unnamed.DropsCreator;
import unnamed.EarningState;
import unnamed.EarningStatusSync;
import unnamed.InviteInfo;
import unnamed.SecureStore;

/** The rules drops rest on: the creator checks, the codes read from an uploaded file, and the earning beats. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DropsRulesTest extends StandInScreenTest {
    /**
     * Under 18, restricted, or out of the drops beta: "dropsCreator" says why, and the stand-in
     * refuses to make a drop.
     */
    @Test
    public void theCreatorChecksSayWhyAnAccountMayNotRunDrops() throws Exception {
        // Each row holds the email to sign in with, the flags that bar it, and the reason the
        // creator screen must show.
        String[][] cases = {
                {"ana@example.com", "{\"ageRange\": \"16_17\"}", "Drops are for creators 18 or older. Confirm your age in Sparks setup or when you start earning a drop."},
                {"ben@example.com", "{\"restricted\": true}", "Your account is restricted, so you can't run drops right now."},
                {"cy@example.com", "{\"beta\": false}", "Drops are open to a small group of creators for now."},
        };
        for (String[] check : cases) {
            String token = SupportConversationTest.signIn(backend, check[0]);
            JSONObject flags = new JSONObject(check[1]);
            if (flags.has("ageRange")) {
                backend.call("PATCH", "/v1/me", token, flags);
            } else {
                backend.call("POST", "/stub/drops/creator", null, flags.put("email", check[0]));
            }
            AppScreen screen = open("dropsCreator");
            screen.waitForText(check[2]);
            // The activity is finished and its controller dropped before the API check, so the
            // next case opens "dropsCreator" afresh.
            finish();
            controller = null;
            try {
                backend.call("POST", "/v1/drops", token, new JSONObject().put("itemName", "Cape").put("gameName", "Skyforge")
                        .put("codeType", "publisher_item_code").put("requiredMinutes", 30));
                fail("a drop was made by " + check[0]);
            } catch (IOException refused) {
                assertTrue(refused.getMessage(), refused.getMessage().contains("403"));
            }
        }
    }

    /**
     * A CSV file's codes are each line's first column, quotes and blank lines left out; a file
     * with a line that is no code adds none.
     */
    @Test
    public void anUploadedFileAddsTheFirstColumnOfEachLine() throws Exception {
        String token = SupportConversationTest.signIn(backend, "dex@example.com");
        String dropId = backend.call("POST", "/v1/drops", token, new JSONObject().put("itemName", "Cape").put("gameName", "Skyforge")
                .put("codeType", "publisher_item_code").put("requiredMinutes", 30)).getString("id");
        ApiClient api = AppContainerKt.appContainer(RuntimeEnvironment.getApplication()).getApi();
        File file = File.createTempFile("codes", ".csv");
        // The first column of each line is taken, so the file yields CAPE-0001 (quotes stripped),
        // CAPE-0002 (", second" dropped) and CAPE-0003 (leading spaces trimmed), while the blank
        // line adds nothing.
        Files.write(file.toPath(), "\"CAPE-0001\",first\nCAPE-0002, second\n\n  CAPE-0003\n".getBytes(StandardCharsets.UTF_8));
        String notice = GiveawayRulesTest.call(c -> DropsCreator.uploadCodesFile(api, RuntimeEnvironment.getApplication(), dropId, Uri.fromFile(file), c));
        assertEquals("3 codes added", notice);

        // CAPE-0004 is valid but the next line is not, so the whole upload must be refused; the
        // total of 3 checked below shows that CAPE-0004 was not added either.
        Files.write(file.toPath(), "CAPE-0004\nnot a code!\n".getBytes(StandardCharsets.UTF_8));
        try {
            GiveawayRulesTest.call(c -> DropsCreator.uploadCodesFile(api, RuntimeEnvironment.getApplication(), dropId, Uri.fromFile(file), c));
            fail("a file with a line that is no code was taken");
        } catch (Exception refused) {
            // Any other exception is rethrown, so only an API refusal counts as passing.
            if (!(refused instanceof ApiException)) {
                throw refused;
            }
            assertEquals("invalid_codes", ((ApiException) refused).getCode());
        }
        assertEquals(3, backend.call("GET", "/v1/drops/" + dropId, token, null).getInt("codesTotal"));
    }

    /**
     * The earning beats' rules (EarningStatusSync.syncStatus): a 429 or a 5xx comes back after 60 s
     * with no nonce, an answer's interval is 10 s at least, a terminal status stops the beats, and a
     * 503 turns earning off and stops them; Keep earning and Earn here go with the next beat only,
     * even when it fails.
     */
    @Test
    public void theBeatsRetryStopAndSendTheirFlagsOnce() throws Exception {
        // Traced beat by beat: 429 gives a retry after 60; "earning" with interval 3 is raised to
        // 10; 500 gives 60; "earned" is terminal and returns null; 503 returns null and sets
        // "earning_off".
        Deque<Object> answers = new ArrayDeque<>(Arrays.asList(429, "{\"nonce\": \"n1\", \"status\": \"earning\", \"interval\": 3}",
                500, "{\"nonce\": \"n2\", \"status\": \"earned\", \"interval\": 30}", 503));
        List<String> sent = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v1/drops/beat", exchange -> {
            sent.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            Object answer = answers.poll();
            // Integer entries are sent as that status with an error body, and strings are sent as
            // 200 with the string as the body.
            byte[] body = (answer instanceof String ? (String) answer : "{\"error\":{\"code\":\"e\",\"message\":\"no\"}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(answer instanceof String ? 200 : (Integer) answer, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String standIn = System.getProperty("everycord.apiBaseUrl");
        System.setProperty("everycord.apiBaseUrl", "http://127.0.0.1:" + server.getAddress().getPort());
        ConnectivityMonitor session = new ConnectivityMonitor(new SecureStore((EveryCordApp) RuntimeEnvironment.getApplication(), "beats"));
        session.saveSession(new AuthResponse("access", "refresh", 900, new InviteInfo("u1", null)));
        ApiClient api = new ApiClient(session, "test");
        System.setProperty("everycord.apiBaseUrl", standIn);
        try {
            EarningStatusSync sync = new EarningStatusSync(api, "/v1/drops/beat", () -> new EarningState(true, "live", "playing", null, 5L));
            // Both flags are set before the first beat; that beat gets the 429, yet beats[1] below
            // carries neither flag, so they go out once even on a failed beat.
            sync.keepEarning();
            sync.earnHere();
            assertEquals(Integer.valueOf(60), beat(sync));
            assertEquals(Integer.valueOf(10), beat(sync));
            assertEquals(Integer.valueOf(60), beat(sync));
            assertNull(beat(sync));
            assertEquals("earned", sync.statusState.getValue());
            assertNull(beat(sync));
            assertEquals("earning_off", sync.statusState.getValue());
            // Five beats were sent, but only the first four bodies are checked: beats[1] has no
            // nonce because beat 0 failed, beats[2] carries n1 from beat 1, and beats[3] has none
            // again because beat 2 got the 500.
            JSONObject[] beats = new JSONObject[4];
            for (int i = 0; i < 4; i++) {
                beats[i] = new JSONObject(sent.get(i));
            }
            assertTrue(beats[0].getBoolean("keepEarning") && beats[0].getBoolean("takeover"));
            assertFalse(beats[1].getBoolean("keepEarning") || beats[1].getBoolean("takeover"));
            assertTrue(beats[1].isNull("nonce"));
            assertEquals("n1", beats[2].getString("nonce"));
            assertTrue(beats[3].isNull("nonce"));
        } finally {
            server.stop(0);
        }
    }

    /**
     * Returns syncStatus's result, which per the assertions above is the delay in seconds before
     * the next beat, or null once the beats stop.
     */
    private static Integer beat(EarningStatusSync sync) throws Exception {
        return GiveawayRulesTest.call(c -> sync.syncStatus(30, c));
    }
}
