package com.braviza.everycord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppContainer;
import unnamed.AppContainerKt;
import unnamed.ErrorMessages;
import unnamed.SupportConversationLoader;
import unnamed.SupportMessage;

/**
 * The rules of the Live Support conversation's pages: the first load takes the newest 50 messages,
 * the poll only those after the latest known one, and the list stays in id order without repeats.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationPagingTest {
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
    public void firstPageIsTheNewestFiftyThenThePollAddsOnlyNewerMessages() throws Exception {
        String email = "gil@example.com";
        String token = SupportConversationTest.signIn(backend, email);
        // Written from another device of the account: 55 messages, ids counting up.
        List<Integer> ids = new ArrayList<>();
        for (int i = 1; i <= 55; i++) {
            // Each post returns the stored message; its id goes into ids, so ids.get(i - 1) is the
            // id of "message i".
            ids.add(backend.call("POST", "/v1/support/messages", token,
                    new JSONObject().put("clientMessageId", "m" + i).put("text", "message " + i)).getJSONObject("message").getInt("id"));
        }
        AppContainer graph = AppContainerKt.appContainer(RuntimeEnvironment.getApplication());
        // Synchronized because the loader adds from its coroutine's thread while the test thread
        // reads sizes and ids.
        List<SupportMessage> shown = Collections.synchronizedList(new ArrayList<>());
        MutableState<String> err = state(null);
        // The loader suspends inside this coroutine until cancelled; the unnamed state(...)
        // arguments are fresh holders that the test never reads.
        Job polling = BuildersKt.launch(graph.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new SupportConversationLoader().loadSupportConversation(graph, shown, state(null), state(null),
                        state(0), state(false), err, state(null), continuation));
        try {
            SupportConversationTest.waitFor(() -> shown.size() == 50);
            // subList(5, 55) holds the ids of messages 6 to 55: the newest 50 of 55, with the five
            // oldest left out.
            assertEquals(ids.subList(5, 55), idsOf(shown));
            assertEquals("message 6", shown.get(0).getText());

            backend.call("POST", "/stub/support/reply", null, new JSONObject().put("email", email).put("text", "Hello from support"));
            // The next poll (every 5 seconds) brings the answer, after the user's messages.
            SupportConversationTest.waitFor(() -> shown.size() == 51);
            SupportMessage answer = shown.get(50);
            assertEquals("support", answer.getSender());
            assertEquals("Hello from support", answer.getText());
            // ids.get(54) is the id of message 55, the user's last one.
            assertTrue(answer.getId() > ids.get(54));
            assertEquals(null, err.getValue());
        } finally {
            // In finally, so the poll stops whether the assertions pass or fail.
            polling.cancel(null);
        }
    }

    @Test
    public void mergedPagesKeepIdOrderAndTakeARepeatedMessagesNewForm() {
        List<SupportMessage> sorted = new ArrayList<>(Arrays.asList(message(2, "two"), message(5, "five")));

        // Traced: [2, 5] merged with 7, 1 and a new 5 gives [1, 2, 5, 7], with the new 5 in place
        // of the old; merging 7 again leaves four entries.
        ErrorMessages.INSTANCE.mergeMessages(sorted, Arrays.asList(message(7, "seven"), message(1, "one"), message(5, "five, edited")));
        ErrorMessages.INSTANCE.mergeMessages(sorted, Arrays.asList(message(7, "seven")));

        assertEquals(Arrays.asList(1, 2, 5, 7), idsOf(sorted));
        assertEquals("five, edited", sorted.get(2).getText());
    }

    private static SupportMessage message(int id, String text) {
        return new SupportMessage(id, "user", text, "2026-12-16T18:00:00Z", null, null);
    }

    private static List<Integer> idsOf(List<SupportMessage> messages) {
        List<Integer> ids = new ArrayList<>();
        // A synchronized list must be locked by hand while it is iterated, or the loader could
        // change it mid-loop.
        synchronized (messages) {
            for (SupportMessage message : messages) {
                ids.add(message.getId());
            }
        }
        return ids;
    }

    private static <T> MutableState<T> state(T value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }
}
