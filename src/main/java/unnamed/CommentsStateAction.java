package unnamed;

import kotlin.Unit;

/**
 * The comments sheet's "Try again" (kind 3, CommentsContent kind 0's error view): the clip's
 * comments load again in the sheet's scope, the loaded flag false until they did.
 */
public final class CommentsStateAction implements Thunk {
    public final byte kind;
    public final AppContainer container;
    public final cc1 scope;
    public final qt4 error;
    public final qt4 loaded;
    public final ClipItem clip;
    public final nx6 comments;

    public CommentsStateAction(byte kind, AppContainer container, cc1 scope, qt4 error, qt4 loaded, ClipItem clip, nx6 comments) {
        this.kind = kind;
        this.container = container;
        this.scope = scope;
        this.error = error;
        this.loaded = loaded;
        this.clip = clip;
        this.comments = comments;
    }

    @Override
    public final Object run() {
        CommentsSheetContent.reload(this.scope, this.container, this.clip, this.comments, this.loaded, this.error);
        return Unit.INSTANCE;
    }
}
