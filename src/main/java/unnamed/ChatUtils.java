/*
 * Decides whether a viewer may send a chat message and, if not, which text and optional action to
 * show. It works from a ChatRoomState snapshot and the current time in milliseconds.
 * chatRestriction checks conditions in a fixed priority, returns the first match, and returns null
 * when sending is allowed. formatRemaining turns a remaining wait into text, and isModerator and
 * canModerate test a role against the host, cohost and moderator roles.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/** Pure chat-send gating helpers. */
public abstract class ChatUtils {

  public static final List SLOW_MODE_STEPS = CollectionUtils.listOf(new Integer[]{0, 5, 15, 30, 60, 120});

  public static final List TIMEOUT_STEPS = CollectionUtils.listOf(new Integer[]{1, 5, 10});

  /** The roles that moderate the chat, those that isModerator accepts. */
  public static final List roles = CollectionUtils.listOf(new String[]{"host", "cohost", "moderator"});

  /** roles under the name ChatAndMessagingUtils reads. */
  public static final List ROLES = roles;

  public static ChatRestriction chatRestriction(final ChatRoomState composerState, final long nowMs) {
    Long slowModeUntil = composerState.slowUntil;
    Long followerWaitUntil = composerState.followersWaitUntil;
    Long timeoutUntil = composerState.timedOutUntil;
    // isModerator dereferences the role, so a null role throws NullPointerException before any
    // connection check.
    boolean privileged = isModerator(composerState.role);
    // Connection comes first, but an ended session reports that it has ended even while
    // disconnected.
    if (!composerState.connected && !composerState.ended) {
      return new ChatRestriction("Connecting to chat");
    }
    if (composerState.ended) {
      return new ChatRestriction("This live session has ended");
    }
    if (composerState.forbidden) {
      // The replace rewrites the literal, so the shown text is "You can’t chat in this live
      // session".
      return new ChatRestriction("You\u2019re can\u2019t chat in this live session".replace("You\u2019re can\u2019t", "You can\u2019t"));
    }
    if (!composerState.signedIn) {
      return new ChatRestriction("Sign in to chat", ChatAction2.SIGN_IN);
    }
    if (composerState.banned) {
      return new ChatRestriction("You\u2019re banned from this chat");
    }
    // Timeouts bind every role. The checks after this one (chat off, followers-only, follower
    // wait, slow mode) are skipped for privileged roles.
    if (timeoutUntil != null && timeoutUntil.longValue() > nowMs) {
      return new ChatRestriction("You\u2019re timed out. You can chat again in ".concat(formatRemaining(timeoutUntil.longValue() - nowMs)));
    }
    if (!privileged && !composerState.chatEnabled) {
      return new ChatRestriction("The host turned chat off");
    }
    if (!privileged && composerState.followersOnly && !composerState.followingHost) {
      return new ChatRestriction(Strings.concat("Followers-only chat. Follow ", composerState.hostFirstName, " to join in"), ChatAction2.FOLLOW);
    }
    if (!privileged && followerWaitUntil != null && followerWaitUntil.longValue() > nowMs) {
      return new ChatRestriction("New followers can chat in ".concat(formatRemaining(followerWaitUntil.longValue() - nowMs)));
    }
    // A wait that ends exactly at nowMs counts as over.
    if (privileged || slowModeUntil == null || slowModeUntil.longValue() <= nowMs) {
      return null;
    }
    return new ChatRestriction("Slow mode. You can send again in ".concat(formatRemaining(slowModeUntil.longValue() - nowMs)));
  }

  public static String formatRemaining(long remainingMillis) {
    if (remainingMillis < 0) {
      remainingMillis = 0;
    }
    // Rounds up to whole seconds. Examples: 1 ms gives "1 s", 59 001 ms gives 60 s and prints
    // "1:00", and 125 000 ms prints "2:05". A negative input is clamped to 0 and prints "0 s".
    long seconds = (long) Math.ceil(remainingMillis / 1000.0d);
    if (seconds < 60) {
      return seconds + " s";
    }
    return String.format("%d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(seconds / 60L), Long.valueOf(seconds % 60L)}, 2));
  }

  public static String displayName(String name, String fallback) {
    name.getClass();
    fallback.getClass();
    // Uses the first word of the trimmed name, so "  alpha beta " becomes "alpha". A blank result
    // falls back to the fallback, and a blank fallback gives "the host". Both arguments must be
    // non-null.
    String shortName = StringUtils.substringBefore(StringUtils.trim(name).toString(), ' ');
    if (!StringUtils.isBlank(shortName)) {
      return shortName;
    }
    return StringUtils.isBlank(fallback) ? "the host" : fallback;
  }

  public static boolean isModerator(String role) {
    role.getClass();
    // Unlike canModerate, this throws on a null role instead of returning false.
    return role.equals("host") || role.equals("cohost") || role.equals("moderator");
  }

  /** Whether the viewer's role moderates the chat; no role (a viewer) does not. */
  public static boolean canModerate(String role) {
    return role != null && roles.contains(role);
  }
}
