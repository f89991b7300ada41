package unnamed;

/**
 * Which items the chat's message sheet offers (MessageActionsContent reads them): the author's
 * profile, deleting the message, a time-out, a ban, making or removing a moderator, reporting and
 * blocking. ModerationActions is the same flags under the name ChatAndMessagingUtils builds them by.
 */
public class ChannelPermissions {
    public final boolean canViewProfile;
    public final boolean canDelete;
    public final boolean canTimeout;
    public final boolean canBan;
    public final boolean canMakeModerator;
    public final boolean canRemoveModerator;
    public final boolean canReport;
    public final boolean canBlock;

    public ChannelPermissions(boolean canViewProfile, boolean canDelete, boolean canTimeout, boolean canBan, boolean canMakeModerator, boolean canRemoveModerator, boolean canReport, boolean canBlock) {
        this.canViewProfile = canViewProfile;
        this.canDelete = canDelete;
        this.canTimeout = canTimeout;
        this.canBan = canBan;
        this.canMakeModerator = canMakeModerator;
        this.canRemoveModerator = canRemoveModerator;
        this.canReport = canReport;
        this.canBlock = canBlock;
    }
}
