/*
 * Folds each incoming chat event into the shared chat screen state: the message and secondary item
 * lists, the spark effect map, and a set of MutableState holders for session, connection,
 * restrictions, draft and error text. The method j dispatches on the event's type, and each branch
 * writes only the states that event affects. A received message is also checked for duplicates by
 * id, has its spark effect pruned and rate-limited through SparkLimiter, and may push the
 * slow-mode deadline later. Errors and socket closes map server codes onto the blocked, banned,
 * timed-out, ended or error-message states.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;

import java.time.Instant;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlinx.coroutines.CoroutineScope;

public final class ChatEventReducer implements so2 {
    /**
     * Chat messages in display order. A join replaces the whole list, a receipt appends to it, and
     * the list is searched by id to drop duplicates.
     */
    public final List messages;
    public final List secondaryItems;
    /**
     * Active spark effects keyed by message id. Entries older than two seconds are pruned each
     * time a new message arrives.
     */
    public final Map sparkEffects;
    /**
     * Holds each user's last spark time and the queue of recent spark times, which together cap
     * how often effects start.
     */
    public final SparkLimiter sparkLimiter;
    public final Context context;
    public final MutableState sessionState;
    public final InviteCounter counter;
    public final MutableState connectedState;
    public final MutableState reconnectingState;
    public final MutableState chatBlockedState;
    public final MutableState userState;
    public final MutableState pendingMessageState;
    public final MutableState configState;
    public final MutableState slowModeUntilState;
    public final MutableState draftState;
    public final MutableState bannedState;
    public final MutableState timedOutUntilState;
    public final MutableState followersOnlyUntilState;
    public final MutableState followingState;
    public final MutableState errorMessageState;
    public final MutableState endedState;

    public ChatEventReducer(List messages, List secondaryItems, Map sparkEffects, SparkLimiter sparkLimiter, Context context, MutableState sessionState, InviteCounter counter, MutableState connectedState, MutableState reconnectingState, MutableState chatBlockedState, MutableState userState, MutableState pendingMessageState,
            MutableState configState, CoroutineScope scope, MutableState slowModeUntilState, MutableState draftState, MutableState bannedState, MutableState timedOutUntilState, MutableState followersOnlyUntilState, MutableState followingState, MutableState errorMessageState, MutableState endedState) {
        this.messages = messages;
        this.secondaryItems = secondaryItems;
        this.sparkEffects = sparkEffects;
        this.sparkLimiter = sparkLimiter;
        this.context = context;
        this.sessionState = sessionState;
        this.counter = counter;
        this.connectedState = connectedState;
        this.reconnectingState = reconnectingState;
        this.chatBlockedState = chatBlockedState;
        this.userState = userState;
        this.pendingMessageState = pendingMessageState;
        this.configState = configState;
        this.slowModeUntilState = slowModeUntilState;
        this.draftState = draftState;
        this.bannedState = bannedState;
        this.timedOutUntilState = timedOutUntilState;
        this.followersOnlyUntilState = followersOnlyUntilState;
        this.followingState = followingState;
        this.errorMessageState = errorMessageState;
        this.endedState = endedState;
    }

    /**
     * Returns dv7.a on every handled path except an unexpected close ordinal, which returns null.
     * Events of any other type fall through with no state change.
     */
    @Override
    public final Object j(Object obj, ra1 continuation) {
        ChatEvent event = (ChatEvent) obj;
        // A join resets the screen. Session and count come from the event, the connection is
        // marked live, and reconnecting and blocked are cleared. Both lists are replaced by the
        // event's snapshot rather than merged.
        if (event instanceof ChatJoined) {
            ChatJoined joined = (ChatJoined) event;
            LiveSession liveSession = joined.session;
            this.sessionState.setValue(liveSession);
            this.counter.update(joined.count);
            this.connectedState.setValue(Boolean.TRUE);
            Boolean off = Boolean.FALSE;
            this.reconnectingState.setValue(off);
            this.chatBlockedState.setValue(off);
            this.messages.clear();
            this.messages.addAll(joined.messages);
            this.secondaryItems.clear();
            this.secondaryItems.addAll(joined.items);
        } else if (event instanceof MessageReceived) {
            // Checks every held message for the same id. A repeat returns before any list, pending
            // or spark state changes, so a message delivered twice is shown once.
            if (this.messages == null || !this.messages.isEmpty()) {
                ListIterator listIterator = this.messages.listIterator();
                while (listIterator.hasNext()) {
                    if (EffectRunner.equalsNullSafe(((ShareItem) listIterator.next()).id, ((MessageReceived) event).message.id)) {
                        // the message is already in the list
                        return dv7.a;
                    }
                }
            }
            ShareItem shareItem = ((MessageReceived) event).message;
            // Local clock used for spark pruning and limiting. The slow-mode step below may
            // overwrite this variable with the server timestamp, so the spark logic must run
            // first.
            long currentTimeMillis = System.currentTimeMillis();
            this.messages.add(shareItem);
            String authorId = shareItem.author.userId;
            SignInState signInState = (SignInState) this.userState.getValue();
            boolean ownMessage;
            // A message counts as the user's own when the author id equals the signed-in user's id
            // and it is not a system message. When signed out, the author id is compared against
            // null.
            if (EffectRunner.equalsNullSafe(authorId, signInState != null ? signInState.userId : null) && !shareItem.isSystemMessage()) {
                ownMessage = true;
            } else {
                ownMessage = false;
            }
            // Only the user's own messages clear the pending message; messages from others leave
            // it as it is.
            if (ownMessage) {
                this.pendingMessageState.setValue(null);
            }
            // drop spark effects older than two seconds
            LinkedHashMap expired = new LinkedHashMap<>();
            // Expired keys are gathered first and removed afterwards, so sparkEffects is not
            // changed while its entry iterator is in use.
            Iterator entryIterator = this.sparkEffects.entrySet().iterator();
            while (entryIterator.hasNext()) {
                Map.Entry entry = (Map.Entry) entryIterator.next();
                // For example, an effect created at 1000 is removed when a message arrives at 3001
                // or later, since 3001 - 1000 = 2001 exceeds 2000.
                if (currentTimeMillis - ((SparkEffect) entry.getValue()).createdAt > 2000L) {
                    expired.put(entry.getKey(), entry.getValue());
                }
            }
            for (String key : (Set<String>) expired.keySet()) {
                this.sparkEffects.remove(key);
            }
            DisplayPreferences preferences = DisplayPreferences.INSTANCE;
            AppConfig appConfig = (AppConfig) this.configState.getValue();
            boolean sparksOn;
            // Sparks play only when the feature flag is on, the catalog is absent or allows
            // motion, the app's motion setting is on, the system does not request reduced motion,
            // and the device is not in power-save mode. Any failed check disables them for this
            // message.
            if (appConfig.isFeatureEnabled("sparks")) {
                SparksCatalog sparksCatalog = appConfig.sparks;
                if (sparksCatalog == null || sparksCatalog.styleMotion) {
                    Context context = this.context;
                    if ((Boolean) ((State) preferences.motionSetting(context)).getValue() && !DisplayPreferences.isMotionReduced(context)) {
                        PowerManager powerManager = context.getSystemService(PowerManager.class);
                        // A missing PowerManager is treated as not saving power.
                        if (powerManager == null || !powerManager.isPowerSaveMode()) {
                            sparksOn = true;
                        } else {
                            sparksOn = false;
                        }
                    } else {
                        sparksOn = false;
                    }
                } else {
                    sparksOn = false;
                }
            } else {
                sparksOn = false;
            }
            HashMap lastSent = this.sparkLimiter.lastSentByUser;
            ArrayQueue recent = this.sparkLimiter.recentTimes;
            Inviter inviter = shareItem.author;
            BadgeTier badgeTier = inviter.badge;
            String userId = inviter.userId;
            SparkEffect effect;
            // A message needs an author badge to get an effect. A badge whose showsSparks is null
            // still qualifies; only an explicit false blocks it.
            if (badgeTier != null && sparksOn && !EffectRunner.equalsNullSafe(badgeTier.showsSparks, Boolean.FALSE)) {
                // at most five sparks within two seconds
                while (!recent.isEmpty() && currentTimeMillis - ((Number) recent.first()).longValue() > 2000L) {
                    recent.removeFirst();
                }
                // The time is queued before the cap check, so messages refused by the cap still
                // occupy a slot for two seconds.
                recent.addLast(currentTimeMillis);
                // Example of the cap of five within two seconds: with 0, 300, 600, 900 and 1200
                // queued, a message at 1500 makes six entries and gets no effect. A message at
                // 2301 drops 0 and 300 (2301 - 300 = 2001). It keeps 600, 900, 1200 and the
                // refused 1500, and passes as the fifth entry.
                if (recent.size <= 5) {
                    boolean gold;
                    if (shareItem.boosted && EffectRunner.equalsNullSafe(badgeTier.tier, "gold")) {
                        gold = true;
                    } else {
                        gold = false;
                    }
                    Number number = (Long) lastSent.get(userId);
                    boolean sentRecently;
                    // Each user has a 30-second window measured from the last recorded time. The
                    // time is recorded only when the window is open, so repeats inside it do not
                    // extend it.
                    if (number != null && currentTimeMillis - number.longValue() < 30000L) {
                        sentRecently = true;
                    } else {
                        sentRecently = false;
                    }
                    boolean firstInWindow = !sentRecently;
                    if (!sentRecently) {
                        lastSent.put(userId, currentTimeMillis);
                    }
                    // Once past the cap, a user's first message in a window gets an effect flagged
                    // as first. Later ones within 30 seconds get an effect only if the message is
                    // boosted with the gold tier. Example: for posts at 0 and 10000 ms, the second
                    // gets an effect only if gold. A post at 30000 opens a new window, since 30000
                    // is not below 30000.
                    if (gold || !sentRecently) {
                        effect = new SparkEffect(currentTimeMillis, gold, firstInWindow);
                    } else {
                        effect = null;
                    }
                } else {
                    effect = null;
                }
            } else {
                effect = null;
            }
            if (effect != null) {
                // The effect is stored under the message id; a message with no effect adds
                // nothing.
                this.sparkEffects.put(shareItem.id, effect);
            }
            LiveSession liveSession = (LiveSession) this.sessionState.getValue();
            if (liveSession != null) {
                int slowModeSeconds = liveSession.slowModeSeconds;
                // Slow mode restricts only the user's own messages, only when the session sets a
                // positive interval, and never for roles that ChatUtils.isModerator accepts.
                if (ownMessage && slowModeSeconds > 0) {
                    List list = ChatUtils.SLOW_MODE_STEPS;
                    if (!ChatUtils.isModerator(liveSession.myRole)) {
                        String createdAt = shareItem.createdAt;
                        if (createdAt != null) {
                            Object parsed;
                            try {
                                // The server's ISO-8601 createdAt is preferred as the base time. A
                                // value that cannot be parsed is caught, and the local clock is
                                // kept.
                                long toEpochMilli = Instant.parse(createdAt).toEpochMilli();
                                parsed = new Long(toEpochMilli);
                            } catch (Throwable e) {
                                parsed = new Failure(e);
                            }
                            Long l = (Long) (!(parsed instanceof Failure) ? parsed : null);
                            if (l != null) {
                                currentTimeMillis = l;
                            }
                        }
                        Long until = (Long) this.slowModeUntilState.getValue();
                        // The deadline only moves later. Example: a 10-second slow mode and a
                        // message created at 1000000 give 1010000, but an existing deadline of
                        // 1020000 is kept.
                        long max = Math.max(until != null ? until.longValue() : 0L, slowModeSeconds * 1000L + currentTimeMillis);
                        this.slowModeUntilState.setValue(new Long(max));
                    }
                }
            }
        } else if (event instanceof MessagesRemoved) {
            // Each list gets its own RemovalFilter built from the same event, with kind 0 for
            // messages and 1 for secondary items.
            this.messages.removeIf(new RemovalFilter(event, (byte) 0));
            this.secondaryItems.removeIf(new RemovalFilter(event, (byte) 1));
        } else if (event instanceof SessionUpdated) {
            LiveSession liveSession = ((SessionUpdated) event).session;
            this.sessionState.setValue(liveSession);
        } else if (event instanceof CountUpdated) {
            int count = ((CountUpdated) event).count;
            this.counter.update(count);
        } else if (event instanceof ItemsReplaced) {
            // Secondary items are replaced in full; the message list is left untouched.
            this.secondaryItems.clear();
            this.secondaryItems.addAll(((ItemsReplaced) event).items);
        } else if (event instanceof ChatError) {
            long currentTimeMillis = System.currentTimeMillis();
            ChatError chatError = (ChatError) event;
            String code = chatError.code;
            String message = chatError.message;
            Integer seconds = chatError.seconds;
            // A missing seconds value counts as 0, which the followers-only, timed-out and
            // slow-mode cases each treat as their fallback.
            int intValue = seconds != null ? seconds : 0;
            // Read before the restriction step below can clear the pending message, so the
            // rate-limited case still knows a send was pending.
            boolean hadPending = (String) this.pendingMessageState.getValue() != null;
            if (LiveStreamKt.chatRestrictions.contains(code)) {
                // keep the unsent message as the draft
                if (((String) this.draftState.getValue()).length() == 0) {
                    String pending = (String) this.pendingMessageState.getValue();
                    if (pending != null) {
                        this.draftState.setValue(pending);
                    }
                }
                this.pendingMessageState.setValue(null);
            }
            switch (code) {
                case "account_suspended":
                    this.chatBlockedState.setValue(Boolean.TRUE);
                    // Suspension blocks chat and shows the server message, or a fixed fallback
                    // when that message is blank.
                    this.errorMessageState.setValue(StringUtils.isBlank(message) ? "This account can\u2019t chat right now." : message);
                    break;
                case "chat_disabled": {
                    LiveSession liveSession = (LiveSession) this.sessionState.getValue();
                    // Uses the same copy arguments as ChatSettingUpdater's chatEnabled update with
                    // false. With no session, the state becomes null.
                    this.sessionState.setValue(liveSession != null ? LiveSession.copy(liveSession, false, 0, false, false, 134215679) : null);
                    break;
                }
                case "rate_limited": {
                    List list = ChatUtils.SLOW_MODE_STEPS;
                    // A pending send gets the too-fast text whatever the server said. Otherwise, a
                    // blank server message is replaced by the busy text.
                    if (hadPending) {
                        message = "You\u2019re sending messages too fast. Wait a moment and try again.";
                    } else if (StringUtils.isBlank(message)) {
                        message = "Live chat is busy right now. Try again shortly.";
                    }
                    this.errorMessageState.setValue(message);
                    break;
                }
                case "followers_only": {
                    // A positive seconds value sets followersOnlyUntil to now plus the wait; for
                    // example, 60 at time T gives T + 60000. Zero or less instead marks the user
                    // as not following. In both cases the session is copied the way
                    // ChatSettingUpdater does for followersOnlyChat with true.
                    if (intValue > 0) {
                        this.followersOnlyUntilState.setValue(new Long(intValue * 1000L + currentTimeMillis));
                    } else {
                        this.followingState.setValue(Boolean.FALSE);
                    }
                    LiveSession liveSession = (LiveSession) this.sessionState.getValue();
                    this.sessionState.setValue(liveSession != null ? LiveSession.copy(liveSession, false, 0, true, false, 134209535) : null);
                    break;
                }
                case "banned":
                    this.bannedState.setValue(Boolean.TRUE);
                    break;
                case "message_not_allowed":
                    this.errorMessageState.setValue("Chat messages can\u2019t look like a Sparks message.");
                    break;
                case "timed_out": {
                    // Zero or negative seconds fall back to 300, so seconds 0 at time T gives a
                    // deadline of T + 300000 ms.
                    int timeout = intValue <= 0 ? 300 : intValue;
                    this.timedOutUntilState.setValue(new Long(timeout * 1000L + currentTimeMillis));
                    break;
                }
                case "slow_mode": {
                    // The wait is at least one second, so seconds 0 at time T gives T + 1000.
                    int wait = intValue < 1 ? 1 : intValue;
                    this.slowModeUntilState.setValue(new Long(wait * 1000L + currentTimeMillis));
                    break;
                }
                case "validation_failed":
                    this.errorMessageState.setValue(StringUtils.isBlank(message) ? "That message can\u2019t be sent." : message);
                    break;
                case "removed":
                    this.errorMessageState.setValue("A moderator removed you from this chat. You can keep watching.");
                    break;
                case "forbidden":
                    this.chatBlockedState.setValue(Boolean.TRUE);
                    break;
                case "sign_in_required":
                    // Only a signed-in user sees the reconnect hint; signed-out users get no
                    // message.
                    if ((SignInState) this.userState.getValue() != null) {
                        this.errorMessageState.setValue("Reconnecting to chat. Try again in a moment.");
                    }
                    break;
                case "not_found":
                    this.endedState.setValue(Boolean.TRUE);
                    break;
                default:
                    // Unknown codes show the server message only when it is not blank.
                    if (!StringUtils.isBlank(message)) {
                        this.errorMessageState.setValue(message);
                    }
                    break;
            }
        } else if (event instanceof ConnectionLost) {
            // Reconnecting is shown only after a connection has been made; a loss before joining
            // changes nothing.
            if ((Boolean) this.connectedState.getValue()) {
                this.reconnectingState.setValue(Boolean.TRUE);
            }
        } else if (event instanceof ConnectionClosed) {
            this.reconnectingState.setValue(Boolean.FALSE);
            List list = ChatUtils.SLOW_MODE_STEPS;
            ConnectionClosed closed = (ConnectionClosed) event;
            String message = closed.message;
            String reason = closed.reason;
            int code = closed.code;
            boolean signedIn = (SignInState) this.userState.getValue() != null;
            // Code 4404 or reason not_found picks ENDED. Otherwise, a signed-out user closed with
            // 4429 or 4401 gets SIGN_IN, and every other case gets FORBIDDEN.
            int ordinal = (code != 4404 && !EffectRunner.equalsNullSafe(reason, "not_found")
                    ? !signedIn && (code == 4429 || code == 4401) ? CloseAction.SIGN_IN : CloseAction.FORBIDDEN
                    : CloseAction.ENDED).ordinal();
            // Ordinal 0 marks the chat ended, 1 sets connected, and 2 blocks chat. Any other value
            // reports an unexpected branch and returns null.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        ErrorReporter.unexpectedBranch();
                        return null;
                    }
                    this.chatBlockedState.setValue(Boolean.TRUE);
                    // The close message is shown only when the close has no reason and the message
                    // is not blank.
                    if (reason == null && !StringUtils.isBlank(message)) {
                        this.errorMessageState.setValue(message);
                    }
                } else {
                    this.connectedState.setValue(Boolean.TRUE);
                }
            } else {
                this.endedState.setValue(Boolean.TRUE);
            }
        }
        return dv7.a;
    }
}
