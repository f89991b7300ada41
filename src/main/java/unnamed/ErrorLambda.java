package unnamed;

/**
 * The comment field's counter (kind 4, CommentsContent kind 0 shows it from 250 characters on):
 * the first commit's OverlayEditorLambda kind 4, the draft's length of the 300 that StateUpdater2
 * kind 10 keeps, e.g. "250/300".
 */
public final class ErrorLambda implements cw2 {
    public final qt4 draft;
    public final byte kind;

    public ErrorLambda(qt4 draft, byte kind) {
        this.draft = draft;
        this.kind = kind;
    }

    @Override
    public final Object o(Object composerArg, Object changedArg) {
        return new OverlayEditorLambda(StateHandle.of(this.draft), this.kind).invoke(composerArg, changedArg);
    }
}
