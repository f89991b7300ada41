/*
 * Fixed catalog of notification types and a lookup from incoming keys to type keys. types holds 13
 * entries, each with a key, a title, an integer level from 2 to 4 and a description. typesByKey
 * has 16 entries that point at the keys of those 13 types.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public abstract class NotificationTypes {

    public static final List types;
    public static final Map typesByKey;

    static {
        types = CollectionUtils.listOf(new NotificationType[] {
            new NotificationType("live", "When people I follow go live", 4, "Alerts when people you follow go live."),
            new NotificationType("cohost_invite", "Co-host invites", 4, "When someone invites you to co-host their stream."),
            new NotificationType("cohost_joined", "Co-hosts joining your stream", 3, "When a co-host joins your live stream."),
            new NotificationType("follow", "New followers", 3, "When someone starts following you."),
            new NotificationType("comment", "Comments", 3, "Comments on your clips."),
            new NotificationType("like", "Likes", 2, "Likes on your clips."),
            new NotificationType("everycord.news", "News from Lumora", 3, "Occasional news, feature announcements and offers."),
            new NotificationType("everycord.support", "Live Support", 4, "Replies from Lumora Support."),
            new NotificationType("everycord.sparks", "Sparks", 3, "Sparks sent to you while you are live."),
            new NotificationType("everycord.payout", "Payouts", 3, "Your payouts and changes to your payout account."),
            new NotificationType("everycord.boost", "Boosts", 3, "When a boost ends or has used its budget."),
            new NotificationType("everycord.giveaway", "Lumora Giveaway", 3, "When you win in the Lumora Giveaway."),
            new NotificationType("everycord.video_request", "Video requests", 3, "New requests, due dates and delivered videos.")
        });
        // Several incoming keys share one target: past_stream goes to live, and payout_security
        // and payout_setup go to the payout type. Short names such as news map to their dotted
        // keys in types. Every value here matches a key defined above, and all 13 types are
        // reachable.
        typesByKey = MapUtils.mapOfPairs(new KeyValuePair[] {
            new KeyValuePair("live", "live"),
            new KeyValuePair("past_stream", "live"),
            new KeyValuePair("cohost_invite", "cohost_invite"),
            new KeyValuePair("cohost_joined", "cohost_joined"),
            new KeyValuePair("follow", "follow"),
            new KeyValuePair("comment", "comment"),
            new KeyValuePair("like", "like"),
            new KeyValuePair("news", "everycord.news"),
            new KeyValuePair("support", "everycord.support"),
            new KeyValuePair("sparks", "everycord.sparks"),
            new KeyValuePair("payout", "everycord.payout"),
            new KeyValuePair("payout_security", "everycord.payout"),
            new KeyValuePair("payout_setup", "everycord.payout"),
            new KeyValuePair("boost", "everycord.boost"),
            new KeyValuePair("giveaway", "everycord.giveaway"),
            new KeyValuePair("video_request", "everycord.video_request")
        });
    }
}
