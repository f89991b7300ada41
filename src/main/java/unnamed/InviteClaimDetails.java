package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * A claimed invite (com.braviza.everycord.data.InviteClaim): who invited the account, with which
 * code, whether the app was installed and the claim counted, and when; read and written by
 * InviteClaimSerializer.
 */
public final class InviteClaimDetails {
    public final Inviter inviter;
    public final String code;
    public final boolean installed;
    public final boolean counted;
    public final String claimedAt;

    /** Bit n of mask marks the n-th field as present; an absent one takes the serializer's default. */
    public InviteClaimDetails(int mask, Inviter inviter, String code, boolean installed, boolean counted, String claimedAt) {
        this.inviter = (mask & 1) != 0 ? inviter : null;
        this.code = (mask & 2) != 0 ? code : "";
        this.installed = (mask & 4) != 0 && installed;
        this.counted = (mask & 8) != 0 && counted;
        this.claimedAt = (mask & 16) != 0 ? claimedAt : null;
    }

    public static KSerializer<InviteClaimDetails> serializer() {
        return InviteClaimSerializer.INSTANCE;
    }
}
