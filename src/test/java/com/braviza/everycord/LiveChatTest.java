package com.braviza.everycord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Live chat and its moderation on "live/{id}", from MainActivity against the stand-in's chat socket. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveChatTest extends StandInScreenTest {
    private static final String LIVE = "/v1/live/live-juno";

    @After
    public void runAnimationsAgain() {
        AppScreen.runInfiniteAnimations();
    }

    /**
     * Sam chats in Juno's live: two messages shown, the third held back by slow mode, the fourth
     * refused while timed out; then banned.
     */
    @Test
    public void aViewerChatsUnderSlowModeAndATimeout() throws Exception {
        String host = backend.signIn("juno.live@people.example");
        String sam = SupportConversationTest.signIn(backend, "sam@example.com");
        String samId = backend.call("GET", "/v1/me", sam, null).getString("id");
        AppScreen screen = open("live/live-juno");
        screen.waitForText("Message");
        long opened = System.currentTimeMillis();
        screen.waitUntil("2 s on the screen", () -> System.currentTimeMillis() - opened > 2000);
        send(screen, "hello Juno");
        screen.waitForText("Sam: hello Juno");
        send(screen, "great set");
        screen.waitForText("Sam: great set");
        backend.call("PATCH", LIVE, host, new JSONObject().put("slowModeSeconds", 5));
        send(screen, "one more");
        screen.waitUntil("the slow-mode text", () -> screen.texts().stream().anyMatch(t -> t.startsWith("Slow mode. You can send again in ")));
        // The first countdown counts from now, not from when the screen opened: at most the 5 s.
        String wait = screen.texts().stream().filter(t -> t.startsWith("Slow mode. You can send again in ")).findFirst().get();
        assertTrue(wait, Integer.parseInt(wait.replaceAll("\\D", "")) <= 5);
        backend.call("PATCH", LIVE, host, new JSONObject().put("slowModeSeconds", 0));
        screen.waitForText("Message");
        backend.call("POST", LIVE + "/chat/timeouts", host, new JSONObject().put("userId", samId).put("seconds", 300));
        send(screen, "am I still here?");
        screen.waitUntil("the timeout text", () -> screen.texts().stream().anyMatch(t -> t.startsWith("You\u2019re timed out. You can chat again in 5:00") || t.startsWith("You\u2019re timed out. You can chat again in 4:5")));
        StartTest.writeScreenshot(controller.get().getWindow().getDecorView(), new File("target/screenshots/liveChat.png"));
        // The two sent, and neither the held back nor the refused one.
        assertEquals(2, count(sam, "Sam", null));
        // A ban ends the socket (close 4403 after the "banned" error): the chat is closed to him.
        backend.call("PUT", LIVE + "/chat/bans/" + samId, host, new JSONObject());
        screen.waitForText("You can\u2019t chat in this live session");
    }

    /**
     * Tia, live, sees a Sparks summary, deletes a message and times Sam out from the message sheet,
     * then sets slow mode, blocks a word and lifts a ban in the chat settings sheet, on a phone 360 dp wide.
     */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theHostModeratesTheChat() throws Exception {
        String samId = backend.call("GET", "/v1/me", backend.signIn("sam@example.com"), null).getString("id");
        String host = SupportConversationTest.signIn(backend, "tia@example.com");
        backend.call("POST", "/stub/live", null, new JSONObject().put("email", "tia@example.com").put("id", "live-tia").put("title", "Tia live"));
        sendAs("sam@example.com", "first!", null);
        // The slow-mode menu is a popup, which polls its anchor on every frame while open.
        AppScreen.stopInfiniteAnimations();
        AppScreen screen = open("live/live-tia");
        screen.waitForText("Sam: first!");
        sendAs("sam@example.com", "for the set", new JSONObject().put("amount", 5).put("message", "for the set"));
        screen.waitForText("Sam sent 5 Sparks");

        // The message sheet, the settings sheet, the slow-mode menu and the dialog open in windows of their own.
        screen.click("Sam: first!");
        windowWith(screen, "Delete message").click("Delete message");
        screen.waitUntil("the message gone", () -> !screen.texts().contains("Sam: first!"));
        screen.waitUntil("the delete toast", () -> "Message deleted".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, backend.call("GET", "/v1/live/live-tia/chat/messages", host, null).getJSONArray("messages").length());

        screen.click("Sam: for the set");
        windowWith(screen, "Time out for 5 minutes").click("Time out for 5 minutes");
        screen.waitUntil("the timeout toast", () -> "Sam can\u2019t chat for 5 minutes".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        try {
            sendAs("sam@example.com", "still here", null);
            throw new AssertionError("sent while timed out");
        } catch (IOException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("timed_out"));
        }
        // The message is reported with a reason (ChatReportAction, the first commit's reportContent).
        screen.click("Sam: for the set");
        windowWith(screen, "Report message").click("Report message");
        windowWith(screen, "Spam").click("Spam");
        AppScreen.latestWindow().click("Report");
        screen.waitUntil("the report", () -> "Thanks. We review reports within 24 hours.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // A message's "View profile" closes the sheet and opens its author's profile (ActionRunner2 kind 13, ViewProfileAction).
        screen.click("Sam: for the set");
        windowWith(screen, "View profile").click("View profile");
        assertEquals("user/{id}", controller.get().navigator.getCurrentDestination().getRoute());
        controller.get().navigator.popBackStack();
        screen.waitForText("Chat settings");

        backend.call("PUT", "/v1/live/live-tia/chat/bans/" + samId, host, new JSONObject());
        screen.click("Chat settings");
        AppScreen settings = windowWith(screen, "Slow mode");
        settings.click("Off");
        windowWith(screen, "120 s").click("5 s");
        screen.waitUntil("slow mode saved", () -> slowModeSeconds(host) == 5);
        settings.waitForText("5 s");
        settings.click("Add word");
        AppScreen dialog = windowWith(screen, "Add");
        dialog.type("Word", " Spoiler ");
        dialog.click("Add");
        settings.waitForText("spoiler");
        StartTest.writeScreenshot(controller.get().getWindow().getDecorView(), new File("target/screenshots/liveChatSettings.png"));
        assertEquals("spoiler", backend.call("GET", "/v1/live/live-tia", host, null).getJSONArray("blockedWords").getString(0));
        settings.click("Unban");
        screen.waitUntil("the unban toast", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Unbanned "));
        assertEquals(0, backend.call("GET", "/v1/live/live-tia/chat/bans", host, null).getJSONArray("items").length());
    }

    /** The window opened last once it shows text (a sheet, a menu or a dialog opens over the screen). */
    private static AppScreen windowWith(AppScreen screen, String text) {
        screen.waitUntil("a window with \"" + text + "\"", () -> AppScreen.latestWindow().texts().contains(text));
        return AppScreen.latestWindow();
    }

    private static int slowModeSeconds(String host) {
        try {
            return backend.call("GET", "/v1/live/live-tia", host, null).getInt("slowModeSeconds");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void sendAs(String email, String text, JSONObject spark) throws Exception {
        backend.call("POST", "/stub/live/live-tia/chat", null, new JSONObject().put("email", email).put("text", text).putOpt("spark", spark));
    }

    /** Juno's chat's messages by an author's name, with text when it is given. */
    private static int count(String token, String name, String text) throws Exception {
        org.json.JSONArray messages = backend.call("GET", LIVE + "/chat/messages", token, null).getJSONArray("messages");
        int n = 0;
        for (int i = 0; i < messages.length(); i++) {
            JSONObject m = messages.getJSONObject(i);
            n += m.getJSONObject("author").getString("displayName").equals(name) && (text == null || m.getString("text").equals(text)) ? 1 : 0;
        }
        return n;
    }

    private static void send(AppScreen screen, String text) {
        screen.type("Message", text);
        screen.click("Send");
    }
}
