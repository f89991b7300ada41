package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * A user suggested to follow, read by SuggestedUserSerializer.
 */
public final class SuggestedUser {
    public final String userKey;
    public final String username;
    public final String displayName;
    public final String avatarUrl;
    public final int followerCount;
    public final boolean isLive;
    public final boolean isFollowing;
    public final boolean followsYou;
    public final SupporterInfo supporter;
    public final boolean idVerified;
    public final SuggestionReason reason;

    public static KSerializer<SuggestedUser> serializer() {
        return (KSerializer) SuggestedUserSerializer.INSTANCE;
    }

    /**
     * Bit n of seen marks the n-th field as present. userKey (bit 0) is required; an absent name
     * is "", an absent count 0, absent flags false, and absent avatarUrl, supporter and reason
     * null.
     */
    public SuggestedUser(int seen, String userKey, String username, String displayName, String avatarUrl, int followerCount,
                         boolean isLive, boolean isFollowing, boolean followsYou, SupporterInfo supporter, boolean idVerified,
                         SuggestionReason reason) {
        if ((seen & 1) == 0) {
            DelayUtils.throwMissingFields(seen, 1, SuggestedUserSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.userKey = userKey;
        this.username = (seen & 2) == 0 ? "" : username;
        this.displayName = (seen & 4) == 0 ? "" : displayName;
        this.avatarUrl = (seen & 8) == 0 ? null : avatarUrl;
        this.followerCount = (seen & 16) == 0 ? 0 : followerCount;
        this.isLive = (seen & 32) != 0 && isLive;
        this.isFollowing = (seen & 64) != 0 && isFollowing;
        this.followsYou = (seen & 128) != 0 && followsYou;
        this.supporter = (seen & 256) == 0 ? null : supporter;
        this.idVerified = (seen & 512) != 0 && idVerified;
        this.reason = (seen & 1024) == 0 ? null : reason;
    }
}
