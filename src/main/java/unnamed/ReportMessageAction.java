package unnamed;

import kotlin.Unit;

/**
 * The message sheet's "Report message": the sheet closes; a signed-in viewer is asked why
 * (the report dialog, for this message); a signed-out one goes to sign in.
 */
public final class ReportMessageAction implements Thunk {
    public final Thunk onDismiss;
    public final CohostSink navigator;
    public final ModerationState moderation;
    public final ShareItem message;
    public final qt4 account;

    public ReportMessageAction(Thunk onDismiss, CohostSink navigator, ModerationState moderation, ShareItem message, qt4 account) {
        this.onDismiss = onDismiss;
        this.navigator = navigator;
        this.moderation = moderation;
        this.message = message;
        this.account = account;
    }

    @Override
    public final Object run() {
        this.onDismiss.invoke();
        if (this.account.getValue() == null) {
            this.navigator.navigate("signin", null, null);
        } else {
            this.moderation.pendingReport.setValue(this.message);
        }
        return Unit.INSTANCE;
    }
}
