package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * The account's invites (com.braviza.everycord.data.InviteMe), as /v1/invites/me returns them: its
 * own code and link to share, how many joined with it, and its own claim of a friend's code while
 * one may still be entered; read and written by InviteMeSerializer.
 */
public final class InviteMe {
    public final String code;
    public final String displayCode;
    public final String url;
    public final String shareText;
    public final boolean active;
    public final InviteClaim invited;
    public final InviteClaimDetails claim;
    public final boolean canClaim;
    public final String claimDeadline;
    public final int claimDays;
    /** shareText and url under the names DispatchCallable's invite share reads (the text, its fallback). */
    public final String text;
    public final String fallback;
    /**
     * The invite card's names (SettingsScreenLambda kind 8): invited as its claims, the link as the
     * line under the code, and whether a friend's code may still be entered (its button).
     */
    public final InviteClaim claims;
    public final String description;
    public final boolean hasDetails;

    /**
     * Bit n of mask marks the n-th field as present. An absent field takes the default that the
     * serializer leaves out: "" for the texts, true for active, no one invited, 7 claim days.
     */
    public InviteMe(int mask, String code, String displayCode, String url, String shareText, boolean active, InviteClaim invited,
            InviteClaimDetails claim, boolean canClaim, String claimDeadline, int claimDays) {
        this.code = (mask & 1) != 0 ? code : "";
        this.displayCode = (mask & 2) != 0 ? displayCode : "";
        this.url = (mask & 4) != 0 ? url : "";
        this.shareText = (mask & 8) != 0 ? shareText : "";
        this.active = (mask & 16) == 0 || active;
        this.invited = (mask & 32) != 0 ? invited : new InviteClaim();
        this.claim = (mask & 64) != 0 ? claim : null;
        this.canClaim = (mask & 128) != 0 && canClaim;
        this.claimDeadline = (mask & 256) != 0 ? claimDeadline : null;
        this.claimDays = (mask & 512) != 0 ? claimDays : 7;
        this.text = this.shareText;
        this.fallback = this.url;
        this.claims = this.invited;
        this.description = this.url;
        this.hasDetails = this.canClaim;
    }

    public static KSerializer<InviteMe> serializer() {
        return InviteMeSerializer.INSTANCE;
    }
}
