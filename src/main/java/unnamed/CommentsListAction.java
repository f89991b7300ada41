package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * The comments sheet's list (CommentsContent kind 0, given the sheet's LazyColumn scope): one row a
 * comment, keyed on its id, as the chat shows a person (ChatAndMessagingUtils.UserIdentityRow: the
 * author's name and picture with the comment under it; a tap closes the sheet and opens the
 * author's profile). Its button is "Delete" where the signed-in account wrote the comment or owns
 * the clip (the new count goes to onCount), else "Report" (ClipFeed.kt's report dialog opens for it).
 */
public final class CommentsListAction implements Action {
    public final nx6 comments;
    public final mv2 onDismiss;
    public final ComposeModifier navigator;
    public final ClipItem clip;
    public final cc1 scope;
    public final AppContainer container;
    public final ov2 onCount;
    public final d47 currentUser;
    public final qt4 reportTarget;

    public CommentsListAction(nx6 comments, mv2 onDismiss, ComposeModifier navigator, ClipItem clip, cc1 scope, AppContainer container, ov2 onCount, d47 currentUser, qt4 reportTarget) {
        this.comments = comments;
        this.onDismiss = onDismiss;
        this.navigator = navigator;
        this.clip = clip;
        this.scope = scope;
        this.container = container;
        this.onCount = onCount;
        this.currentUser = currentUser;
        this.reportTarget = reportTarget;
    }

    @Override
    public final Object accept(Object list) {
        LazyItemsBuilder builder = (LazyItemsBuilder) list;
        Function1<Integer, Object> key = index -> ((ClipComment) this.comments.get(index)).id;
        builder.items(this.comments.size(), (Object) key, (Object) null, (Object) new Row(this));
        return Unit.INSTANCE;
    }

    /** One comment's row. */
    static final class Row implements Function4<Object, Object, Object, Object, Object> {
        final CommentsListAction list;

        Row(CommentsListAction list) {
            this.list = list;
        }

        @Override
        public Object invoke(Object itemScope, Object index, Object composerArg, Object changed) {
            CommentsListAction list = this.list;
            ClipComment comment = (ClipComment) list.comments.get((Integer) index);
            InviteInfo user = (InviteInfo) list.currentUser.getValue();
            boolean canDelete = user != null && (user.accountId.equals(comment.author.id) || user.accountId.equals(list.clip.author.id));
            ChatAndMessagingUtils.UserIdentityRow(comment.author.id, comment.author.displayName, comment.author.username, comment.author.avatarUrl, comment.text,
                    canDelete ? "Delete" : "Report", list.navigator, new Act(list, null, 0), new Act(list, comment, canDelete ? 1 : 2), (Composer) composerArg, 0);
            return Unit.INSTANCE;
        }
    }

    /** A row's actions by kind: 0 closes the sheet (before the author's profile opens), 1 deletes the comment, 2 reports it. */
    static final class Act implements Thunk {
        final CommentsListAction list;
        final ClipComment comment;
        final int kind;

        Act(CommentsListAction list, ClipComment comment, int kind) {
            this.list = list;
            this.comment = comment;
            this.kind = kind;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object run() {
            CommentsListAction list = this.list;
            switch (this.kind) {
                case 0:
                    list.onDismiss.invoke();
                    break;
                case 1:
                    CommentsSheetContent.delete(list.scope, list.container, this.comment, list.comments, list.onCount, null);
                    break;
                default:
                    list.reportTarget.setValue(this.comment);
                    break;
            }
            return Unit.INSTANCE;
        }
    }
}
