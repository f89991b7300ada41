package unnamed;

import kotlin.Unit;

/** The message sheet's "Ban" (kind 0) and "Block" (kind 1): the sheet closes and the ban's or the block's confirmation opens for the author. */
public final class BanUserAction implements Thunk {
    public final Thunk onDismiss;
    public final ModerationState moderation;
    public final Inviter user;
    public final byte kind;

    public BanUserAction(Thunk onDismiss, ModerationState moderation, Inviter user, byte kind) {
        this.onDismiss = onDismiss;
        this.moderation = moderation;
        this.user = user;
        this.kind = kind;
    }

    @Override
    public final Object run() {
        this.onDismiss.invoke();
        if (this.kind == 0) {
            this.moderation.pendingBan.setValue(this.user);
        } else {
            this.moderation.pendingBlock.setValue(this.user);
        }
        return Unit.INSTANCE;
    }
}
