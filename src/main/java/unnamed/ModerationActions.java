package unnamed;

/** ChannelPermissions under the name ChatAndMessagingUtils' ModerationActionsDialog builds them by (the same eight flags, in order). */
public final class ModerationActions extends ChannelPermissions {
    public ModerationActions(boolean canViewProfile, boolean canDelete, boolean canTimeout, boolean canBan, boolean canMakeModerator, boolean canRemoveModerator, boolean canReport, boolean canBlock) {
        super(canViewProfile, canDelete, canTimeout, canBan, canMakeModerator, canRemoveModerator, canReport, canBlock);
    }
}
