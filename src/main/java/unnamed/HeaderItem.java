package unnamed;

import kotlin.Unit;

/**
 * The profile list's first row (ListRenderer): the profile's header, with its follow, share, edit,
 * unblock and message buttons. A tap on its clip count shows the clips tab; Unblock asks first
 * (the block dialog's state); the message button shows only where the user takes requests.
 */
public final class HeaderItem implements ComposableFunction {
    public final UserProfile profile;
    public final boolean isOwnProfile;
    public final ComposeModifier navigator;
    public final InviteCounter tab;
    public final qt4 profileState;
    public final qt4 blockDialog;
    public final qt4 canMessage;

    public HeaderItem(UserProfile profile, boolean isOwnProfile, ComposeModifier navigator, InviteCounter tab, qt4 profileState, qt4 blockDialog, qt4 canMessage) {
        this.profile = profile;
        this.isOwnProfile = isOwnProfile;
        this.navigator = navigator;
        this.tab = tab;
        this.profileState = profileState;
        this.blockDialog = blockDialog;
        this.canMessage = canMessage;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ItemScope item = (ItemScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Integer) obj3).intValue();
        item.getClass();
        if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            ProfileRows.header(profile, isOwnProfile, navigator, tab, profileState, blockDialog, canMessage, composer);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
