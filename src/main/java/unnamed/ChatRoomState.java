/*
 * Immutable snapshot of a chat room's connection, permission and rate-limit status, held in
 * thirteen final fields set once in the constructor. equals and hashCode both read all thirteen
 * fields, and toString prints each one.
 */
package unnamed;

public final class ChatRoomState
{
    public final boolean connected;
    public final boolean ended;
    public final boolean forbidden;
    public final boolean signedIn;
    public final boolean banned;
    public final String role;
    public final boolean chatEnabled;
    public final boolean followersOnly;
    public final boolean followingHost;
    public final String hostFirstName;
    /**
     * The three Long deadlines may be null: hashCode maps a null to 0 and toString prints it as
     * null.
     */
    public final Long timedOutUntil;
    public final Long followersWaitUntil;
    public final Long slowUntil;

    public ChatRoomState(final boolean connected, final boolean ended, final boolean forbidden, final boolean signedIn, final boolean banned, final String role, final boolean chatEnabled, final boolean followersOnly, final boolean followingHost, final String hostFirstName, final Long timedOutUntil, final Long followersWaitUntil, final Long slowUntil)
    {
        // Calling getClass on role acts as a null check: a null role throws NullPointerException
        // before any field is assigned, so role is never null afterwards. hostFirstName and the
        // Long fields are not checked.
        role.getClass();
        this.connected = connected;
        this.ended = ended;
        this.forbidden = forbidden;
        this.signedIn = signedIn;
        this.banned = banned;
        this.role = role;
        this.chatEnabled = chatEnabled;
        this.followersOnly = followersOnly;
        this.followingHost = followingHost;
        this.hostFirstName = hostFirstName;
        this.timedOutUntil = timedOutUntil;
        this.followersWaitUntil = followersWaitUntil;
        this.slowUntil = slowUntil;
    }

    @Override
    public final boolean equals(final Object o)
    {
        // The same instance gives true at once; null or any object that is not a ChatRoomState
        // fails the instanceof test and gives false.
        if (this != o)
        {
            if (o instanceof ChatRoomState)
            {
                final ChatRoomState chatRoomState = (ChatRoomState) o;
                // Compares fields in declaration order. role, hostFirstName
                // and the three Long fields go through EffectRunner.equalsNullSafe.
                if (this.connected == chatRoomState.connected && this.ended == chatRoomState.ended && this.forbidden == chatRoomState.forbidden && this.signedIn == chatRoomState.signedIn && this.banned == chatRoomState.banned && EffectRunner.equalsNullSafe(this.role, chatRoomState.role) && this.chatEnabled == chatRoomState.chatEnabled && this.followersOnly == chatRoomState.followersOnly && this.followingHost == chatRoomState.followingHost && EffectRunner.equalsNullSafe(this.hostFirstName, chatRoomState.hostFirstName) && EffectRunner.equalsNullSafe(this.timedOutUntil, chatRoomState.timedOutUntil) && EffectRunner.equalsNullSafe(this.followersWaitUntil, chatRoomState.followersWaitUntil) && EffectRunner.equalsNullSafe(this.slowUntil, chatRoomState.slowUntil))
                {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode()
    {
        // Seeds a 31-based running hash from connected; each later field is added to the running
        // value, and the sum is multiplied by 31 before the next field.
        final int n = Boolean.hashCode(this.connected) * 31;
        final boolean ended = this.ended;
        final boolean forbidden = this.forbidden;
        final boolean signedIn = this.signedIn;
        final boolean banned = this.banned;
        final String role = this.role;
        final boolean followersOnly = this.followersOnly;
        final boolean followingHost = this.followingHost;
        final String hostFirstName = this.hostFirstName;
        // Folds in, in declaration order, ended, forbidden, signedIn, banned, role, chatEnabled,
        // followersOnly, followingHost and hostFirstName. Booleans go through Strings.mixBoolean
        // and the two Strings through HashCombiner.combine, each call taking the running value and
        // 31.
        int n2 = HashCombiner.combine(Strings.mixBoolean(Strings.mixBoolean(Strings.mixBoolean(HashCombiner.combine(Strings.mixBoolean(Strings.mixBoolean(Strings.mixBoolean(Strings.mixBoolean(n, 31, ended), 31, forbidden), 31, signedIn), 31, banned), 31, role), 31, this.chatEnabled), 31, followersOnly), 31, followingHost), 31, hostFirstName);
        final Long timedOutUntil = this.timedOutUntil;
        int hashCode;
        // A non-null Long contributes Long.hashCode, its value xor its upper 32 bits, so 5L
        // contributes 5; a null contributes 0.
        if (timedOutUntil == null)
        {
            hashCode = 0;
        }
        else
        {
            hashCode = timedOutUntil.hashCode();
        }
        final int n3 = (n2 + hashCode) * 31;
        final Long followersWaitUntil = this.followersWaitUntil;
        int hashCode2;
        if (followersWaitUntil == null)
        {
            hashCode2 = 0;
        }
        else
        {
            hashCode2 = followersWaitUntil.hashCode();
        }
        final int n4 = (n3 + hashCode2) * 31;
        final Long slowUntil = this.slowUntil;
        int hashCode3;
        if (slowUntil == null)
        {
            hashCode3 = 0;
        }
        else
        {
            hashCode3 = slowUntil.hashCode();
        }
        // No multiply follows slowUntil. With all three Longs null the result is n2 * 961; setting
        // timedOutUntil to 5 adds 5 * 961 = 4805.
        return n4 + hashCode3;
    }

    @Override
    public final String toString()
    {
        // Lists all thirteen fields in declaration order after the label in this first literal;
        // null Strings and Longs print as null.
        final StringBuilder sb = new StringBuilder("Composer(connected=");
        sb.append(this.connected);
        sb.append(", ended=");
        sb.append(this.ended);
        sb.append(", forbidden=");
        sb.append(this.forbidden);
        sb.append(", signedIn=");
        sb.append(this.signedIn);
        sb.append(", banned=");
        sb.append(this.banned);
        sb.append(", role=");
        sb.append(this.role);
        sb.append(", chatEnabled=");
        sb.append(this.chatEnabled);
        sb.append(", followersOnly=");
        sb.append(this.followersOnly);
        sb.append(", followingHost=");
        sb.append(this.followingHost);
        sb.append(", hostFirstName=");
        sb.append(this.hostFirstName);
        sb.append(", timedOutUntil=");
        sb.append(this.timedOutUntil);
        sb.append(", followersWaitUntil=");
        sb.append(this.followersWaitUntil);
        sb.append(", slowUntil=");
        sb.append(this.slowUntil);
        sb.append(")");
        return sb.toString();
    }
}
