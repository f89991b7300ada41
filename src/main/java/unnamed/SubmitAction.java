package unnamed;

import kotlin.Unit;

/**
 * The comments sheet's send button (CommentsContent kind 0): posts the draft to the clip; the
 * comment joins the list, the draft empties and the new count goes to onCount (the feed keeps
 * the clip's count); a refusal is kept as the sheet's error and told in a toast.
 */
public final class SubmitAction implements Thunk {
    public final cc1 scope;
    public final qt4 draft;
    public final AppContainer container;
    public final ClipItem clip;
    public final nx6 comments;
    public final ov2 onCount;
    public final qt4 error;

    public SubmitAction(cc1 scope, qt4 draft, AppContainer container, ClipItem clip, nx6 comments, ov2 onCount, qt4 error) {
        this.scope = scope;
        this.draft = draft;
        this.container = container;
        this.clip = clip;
        this.comments = comments;
        this.onCount = onCount;
        this.error = error;
    }

    @Override
    public final Object run() {
        CommentsSheetContent.post(this.scope, this.container, this.clip, this.draft, this.comments, this.onCount, this.error);
        return Unit.INSTANCE;
    }
}
