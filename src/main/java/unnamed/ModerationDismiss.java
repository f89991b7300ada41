package unnamed;

import kotlin.Unit;

/** Closes one part of the chat's moderation sheet: kind 0 the message's actions, 1 the ban, 2 the block, 3 the report dialog. */
public final class ModerationDismiss implements Thunk {
    public final ModerationState moderation;
    public final byte kind;

    public ModerationDismiss(ModerationState moderation, byte kind) {
        this.moderation = moderation;
        this.kind = kind;
    }

    @Override
    public final Object run() {
        switch (this.kind) {
            case 0:
                this.moderation.selectedMessage.setValue(null);
                return Unit.INSTANCE;
            case 1:
                this.moderation.pendingBan.setValue(null);
                return Unit.INSTANCE;
            case 2:
                this.moderation.pendingBlock.setValue(null);
                return Unit.INSTANCE;
            default:
                this.moderation.pendingReport.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
