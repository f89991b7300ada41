package unnamed;

/**
 * DropUi's support dialog (its second job's piece, the live support chat in a dialog), moved out
 * of it unchanged so that the viewer's drop card joins.
 */
public abstract class SupportDialog {
    public static final void supportDialog(Thunk onDismiss, Modifier modifier, SupportSession session,
            ScreenState screenState, Composer composer, int changed) {
        composer.startRestartGroup(1055276397);
        int dirty = (composer.changedInstance(onDismiss) ? 4 : 2) | changed | (composer.changed(modifier) ? 32 : 16)
                | (composer.changed(session) ? 256 : 128) | (composer.changed(screenState) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            MutableState dismissState = StateFactory.rememberMutableState(onDismiss, composer);
            SupportDialogHost.show(Dimens.composableLambda(-933153643,
                    new SupportDialogContent(session, modifier, screenState, dismissState, (byte) 0), composer),
                    composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        Key key = composer.endRestartGroup();
        if (key != null) {
            key.block = new SupportDialogArgs(onDismiss, modifier, session, screenState, changed);
        }
    }
}
