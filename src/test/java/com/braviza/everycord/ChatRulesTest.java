/*
 * Tests the chat rules without a network by calling the app's chat logic directly. Room states are
 * built on a fixed clock, and ChatUtils.chatRestriction is asked which limit holds a send back.
 * Events are fed to a ChatEventReducer whose fields are plain MutableState holders, so the test
 * reads the reducer's writes straight back from the same objects. LiveChatKt is checked for the
 * blocked-word limit and for which message actions each role gets.
 */
package com.braviza.everycord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfig;
import unnamed.ChatAction2;
import unnamed.ChatError;
import unnamed.ChatEventReducer;
import unnamed.ChatRestriction;
import unnamed.ChatRoomState;
import unnamed.ChatUtils;
import unnamed.ConnectionClosed;
import unnamed.Inviter;
import unnamed.InviteCounter;
import unnamed.LiveChatKt;
import unnamed.MessageActionItems;
import unnamed.MessageReceived;
import unnamed.ShareItem;
import unnamed.SignInState;
import unnamed.SparkLimiter;

/** The chat's rules: what holds a send back, how events change the chat's state, the blocked-word limit. */
@RunWith(RobolectricTestRunner.class)
public class ChatRulesTest {
    /**
     * A fixed clock, so every deadline below is written as NOW plus an offset in milliseconds and
     * the restriction's time left comes out the same on each run.
     */
    private static final long NOW = 1_000_000L;

    /**
     * ChatRoomState takes its arguments by position, and this helper keeps that order in one
     * place. The host name is fixed to "Juno", which is why the followers-only text reads "Follow
     * Juno to join in".
     */
    private static ChatRoomState room(boolean connected, boolean ended, boolean forbidden, boolean signedIn, boolean banned, String role,
            boolean chatEnabled, boolean followersOnly, boolean following, Long timedOut, Long followerWait, Long slow) {
        return new ChatRoomState(connected, ended, forbidden, signedIn, banned, role, chatEnabled, followersOnly, following, "Juno", timedOut, followerWait, slow);
    }

    /**
     * Null means nothing holds the send back.
     */
    private static String text(ChatRoomState state) {
        ChatRestriction restriction = ChatUtils.chatRestriction(state, NOW);
        return restriction == null ? null : restriction.text;
    }

    @Test
    public void aSendIsHeldBackByTheFirstRestrictionThatApplies() {
        assertEquals("Connecting to chat", text(room(false, false, false, true, false, "viewer", true, false, false, null, null, null)));
        // Disconnected and ended together give the ended text, so an ended session is reported
        // ahead of connecting.
        assertEquals("This live session has ended", text(room(false, true, false, true, false, "viewer", true, false, false, null, null, null)));
        ChatRestriction signIn = ChatUtils.chatRestriction(room(true, false, false, false, false, "viewer", true, false, false, null, null, null), NOW);
        assertEquals(ChatAction2.SIGN_IN, signIn.action);
        // The role here is "host", so a ban holds back even the host.
        assertEquals("You\u2019re banned from this chat", text(room(true, false, false, true, true, "host", true, false, false, null, null, null)));
        // A timeout holds back moderators too, and its time is rounded up: 90 s left reads 1:30.
        assertEquals("You\u2019re timed out. You can chat again in 1:30", text(room(true, false, false, true, false, "moderator", true, false, false, NOW + 89_001, null, null)));
        // Chat off: with chatEnabled false, a plain viewer gets the host's message.
        assertEquals("The host turned chat off", text(room(true, false, false, true, false, "viewer", false, false, false, null, null, null)));
        ChatRestriction follow = ChatUtils.chatRestriction(room(true, false, false, true, false, "viewer", true, true, false, null, null, null), NOW);
        assertEquals("Followers-only chat. Follow Juno to join in", follow.text);
        assertEquals(ChatAction2.FOLLOW, follow.action);
        // The wait is rounded up to whole seconds: 1,001 ms left gives 1.001 s, which reads as 2
        // s.
        assertEquals("New followers can chat in 2 s", text(room(true, false, false, true, false, "viewer", true, true, true, null, NOW + 1001, null)));
        // Exactly 30,000 ms left reads as 30 s, with no extra second added.
        assertEquals("Slow mode. You can send again in 30 s", text(room(true, false, false, true, false, "viewer", true, false, false, null, null, NOW + 30_000)));
        // Slow mode, chat off and followers-only leave the host, co-hosts and moderators alone; a
        // limit that ran out holds nobody back.
        assertNull(text(room(true, false, false, true, false, "cohost", false, true, false, null, NOW + 5000, NOW + 5000)));
        // A deadline equal to NOW already counts as run out, for a timeout and for slow mode
        // alike.
        assertNull(text(room(true, false, false, true, false, "viewer", true, false, false, NOW, null, NOW)));
    }

    @Test
    public void eventsChangeTheChatsState() {
        Context context = RuntimeEnvironment.getApplication();
        List<ShareItem> messages = new ArrayList<>();
        // Only the holders the test inspects later get names; the rest go in inline through
        // state(...). pending starts as "hi" to match the own message's text below.
        MutableState<Object> session = state(null), user = state(new SignInState("u-sam")), pending = state("hi"), slow = state(null),
                draft = state(""), timedOut = state(null), error = state(null), followersUntil = state(null), following = state(true), ended = state(false),
                connected = state(true), blocked = state(false);
        // The constructor is positional, so each named holder must sit in its slot for the
        // assertions to read the reducer's writes.
        ChatEventReducer reducer = new ChatEventReducer(messages, new ArrayList<>(), new HashMap<>(), new SparkLimiter(), context, session, new InviteCounter(0),
                connected, state(false), blocked, user, pending, state(new AppConfig()), null, slow, draft, state(false), timedOut, followersUntil, following, error, ended);
        // The author's id "u-sam" matches the signed-in user state, which is what marks this
        // message as the viewer's own.
        ShareItem own = new ShareItem("m1", new Inviter("u-sam", "sam", "Sam", null), "hi", null, false, false, null, true, "viewer");
        // Both deliveries carry the same id "m1", so the second must be dropped.
        reducer.j(new MessageReceived(own), null);
        reducer.j(new MessageReceived(own), null);
        // A message delivered twice is shown once; the viewer's own clears what was pending.
        assertEquals(1, messages.size());
        assertNull(pending.getValue());

        // A too-fast send: the fixed text, and the unsent text back in the empty draft.
        pending.setValue("again");
        // The server's own text "busy" is not shown; the reducer replaces it with its fixed
        // wording.
        reducer.j(new ChatError("rate_limited", null, "busy"), null);
        assertEquals("You\u2019re sending messages too fast. Wait a moment and try again.", error.getValue());
        assertEquals("again", draft.getValue());
        assertNull(pending.getValue());

        // The reducer reads the real clock, not NOW, so the calls are bracketed with before and
        // after to bound the deadlines it sets.
        long before = System.currentTimeMillis();
        reducer.j(new ChatError("timed_out", null, ""), null);
        // Zero seconds of slow mode is raised to the 1 s minimum.
        reducer.j(new ChatError("slow_mode", 0, ""), null);
        long after = System.currentTimeMillis();
        // A timeout without seconds lasts 300 s; slow mode at least 1 s.
        assertTrue((Long) timedOut.getValue() >= before + 300_000 && (Long) timedOut.getValue() <= after + 300_000);
        assertTrue((Long) slow.getValue() >= before + 1000 && (Long) slow.getValue() <= after + 1000);
        // Without seconds, followers-only only marks the viewer as not following.
        reducer.j(new ChatError("followers_only", 0, ""), null);
        assertEquals(Boolean.FALSE, following.getValue());
        // With 60 s, a deadline is set no earlier than before + 60,000 ms.
        reducer.j(new ChatError("followers_only", 60, ""), null);
        assertTrue((Long) followersUntil.getValue() >= before + 60_000);

        // Closes: a signed-in viewer refused is blocked with the message; a signed-out one with
        // 4401 is left connected (to be asked to sign in); 4404 ends the session.
        reducer.j(new ConnectionClosed(4403, null, "Not for you"), null);
        assertEquals(Boolean.TRUE, blocked.getValue());
        assertEquals("Not for you", error.getValue());
        // Signing out and marking the chat disconnected first lets the 4401 close prove that the
        // reducer itself sets connected back to true.
        user.setValue(null);
        connected.setValue(false);
        reducer.j(new ConnectionClosed(4401, null, ""), null);
        assertEquals(Boolean.TRUE, connected.getValue());
        // Here the close carries code 4000 with the reason "not_found", and that is enough to mark
        // the session ended.
        reducer.j(new ConnectionClosed(4000, "not_found", ""), null);
        assertEquals(Boolean.TRUE, ended.getValue());
    }

    @Test
    public void aHostBlocksAtMostFiftyWords() {
        Context context = RuntimeEnvironment.getApplication();
        MutableState<Boolean> dialog = state(false);
        // 49 words are one below the limit of 50, so the add dialog may still open.
        List<String> words = new ArrayList<>(Collections.nCopies(49, "word"));
        assertTrue(LiveChatKt.openAddBlockedWord(context, words, dialog));
        assertTrue(dialog.getValue());
        // Resetting the flag shows that the refused call below leaves the dialog shut rather than
        // just unchanged.
        dialog.setValue(false);
        words.add("fifty");
        // At 50 words the call returns false and shows a toast instead.
        assertFalse(LiveChatKt.openAddBlockedWord(context, words, dialog));
        assertFalse(dialog.getValue());
        assertEquals("You can block up to 50 words. Remove one to add another.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moderatorsActOnViewersOnly() {
        // Authors come from the message helper, so their ids differ from every acting id used
        // here.
        ShareItem byViewer = message("viewer"), byModerator = message("moderator"), byHost = message("host");
        // A moderator times out and bans a viewer but manages no roles, and leaves other moderators alone.
        MessageActionItems viewer = LiveChatKt.messageActionItems("moderator", "u-mod", false, byViewer);
        assertTrue(viewer.timeOut && viewer.delete && viewer.ban && viewer.report);
        assertFalse(viewer.makeModerator || viewer.removeModerator);
        MessageActionItems moderator = LiveChatKt.messageActionItems("moderator", "u-mod", false, byModerator);
        assertFalse(moderator.delete || moderator.timeOut || moderator.ban);
        assertTrue(moderator.report);
        // The host removes a moderator, but nobody bans the host; a viewer may only report.
        MessageActionItems host = LiveChatKt.messageActionItems("host", "u-juno", true, byModerator);
        assertTrue(host.removeModerator && host.ban && !host.makeModerator);
        // Even as a co-host, no one gets the ban action on the host's message.
        assertFalse(LiveChatKt.messageActionItems("cohost", "u-co", false, byHost).ban);
        MessageActionItems plain = LiveChatKt.messageActionItems("viewer", "u-tia", false, byViewer);
        assertFalse(plain.delete || plain.timeOut || plain.ban);
        assertTrue(plain.report && plain.viewProfile);
    }

    /**
     * Ids come from the role, e.g. "viewer" gives message "m-viewer" by "u-viewer". These never
     * equal an acting id such as "u-mod", so the actor is never the author.
     */
    private static ShareItem message(String authorRole) {
        return new ShareItem("m-" + authorRole, new Inviter("u-" + authorRole, authorRole, "", null), "hi", null, false, false, null, false, authorRole);
    }

    /** A plain state, outside Compose's snapshots, so that the test posts nothing to the UI dispatcher. */
    private static <T> MutableState<T> state(T value) {
        // A single field backs every accessor. component1 and component2 let Kotlin destructure
        // the state into a value and a setter, and both read and write that same field.
        return new MutableState<T>() {
            private T current = value;

            @Override
            public T getValue() {
                return current;
            }

            @Override
            public void setValue(T next) {
                current = next;
            }

            @Override
            public T component1() {
                return current;
            }

            @Override
            public kotlin.jvm.functions.Function1<T, kotlin.Unit> component2() {
                // The setter must return Unit.INSTANCE to satisfy Kotlin's Function1 from Java.
                return next -> {
                    current = next;
                    return kotlin.Unit.INSTANCE;
                };
            }
        };
    }
}
