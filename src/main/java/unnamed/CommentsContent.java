/*
 * Renders two Compose layouts, chosen by the kind byte that each constructor sets. Kind 0 builds a
 * sheet with a header whose count is the larger of the loaded list and the clip's commentCount.
 * Below it sits a middle box holding one of four states: a "Comments didn't load" message with a
 * CommentsStateAction, an ar5.a call, a "No comments yet" message, or a list built from
 * CommentsListAction. A bottom row follows; it carries a CommentsInputAction when state holds no
 * InviteInfo, and otherwise an avatar, a text field over commentInput and a SubmitAction. Kind 1
 * builds one row per blocked word with a CommentRowAction, then an "Add word" entry, both switched
 * by whether the flag set contains "blockedWords". Each action object is rebuilt only when its
 * checked inputs change, and otherwise the instance from P() is reused.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.Set;

public final class CommentsContent implements ew2 {
    /**
     * These four Object fields hold different types per kind: kind 0 stores nx6, ClipItem, mv2 and
     * ComposeModifier, kind 1 stores Context, LiveSession, PageCallback and String, and d casts
     * them back by kind.
     */
    public final Object comments;
    public final Object commentStats;
    public final Object onAction;
    public final Object clipId;

    public final cc1 viewModel;
    public final AppContainer scope;
    public final ov2 onClick;
    /**
     * Declared as d47, yet kind 1 stores a qt4 here and casts it back, so qt4 is assignable to
     * d47.
     */
    public final d47 state;

    /**
     * In kind 0, featureFlags holds a String and blockedWords a Boolean; in kind 1 they hold a Set
     * and a List of String. hasError is only handed on to actions, while commentInput is also read
     * as the field text in kind 0.
     */
    public final qt4 featureFlags;
    public final qt4 blockedWords;
    public final qt4 hasError;
    public final qt4 commentInput;
    /**
     * 0 from the first constructor and 1 from the second; d treats any non-zero value as kind 1.
     */
    public final byte kind;

    /**
     * Kind 0 constructor; every argument is stored as given, with no null checks.
     */
    public CommentsContent(nx6 comments, ClipItem commentStats, mv2 onAction, ComposeModifier clipId, cc1 viewModel, AppContainer scope, ov2 onClick, qt4 state, qt4 featureFlags, qt4 blockedWords, qt4 hasError, qt4 commentInput) {
        this.kind = 0;
        this.comments = comments;
        this.commentStats = commentStats;
        this.onAction = onAction;
        this.clipId = clipId;
        this.viewModel = viewModel;
        this.scope = scope;
        this.onClick = onClick;
        this.state = state;
        this.featureFlags = featureFlags;
        this.blockedWords = blockedWords;
        this.hasError = hasError;
        this.commentInput = commentInput;
    }

    /**
     * Kind 1 constructor; parameter names do not match the fields they fill, so the Context goes
     * to comments and the LiveSession to commentStats.
     */
    public CommentsContent(AppContainer scope, cc1 viewModel, ov2 onClick, PageCallback onAction, LiveSession commentStats, qt4 featureFlags, qt4 blockedWords, qt4 hasError, qt4 commentInput, qt4 state, Context comments, String clipId) {
        this.kind = 1;
        this.scope = scope;
        this.viewModel = viewModel;
        this.onClick = onClick;
        this.onAction = onAction;
        this.commentStats = commentStats;
        this.featureFlags = featureFlags;
        this.blockedWords = blockedWords;
        this.hasError = hasError;
        this.commentInput = commentInput;
        this.state = state;
        this.comments = comments;
        this.clipId = clipId;
    }

    /**
     * p1 is never read; p2 must be the composer and p3 the boxed changed flags in both branches,
     * and every path returns dv7.a.
     */
    @Override
    public final Object d(Object p1, Object p2, Object p3) {
        // Node factory, the value compared against P() and the base modifier, shared by both
        // branches.
        a53 nodeFactory = cu3.S0;
        tl0 empty = u51.a;
        op4 companion = op4.b;
        switch (this.kind) {
            case 0: {
                nx6 comments = (nx6) this.comments;
                ClipItem commentStats = (ClipItem) this.commentStats;
                mv2 onAction = (mv2) this.onAction;
                ComposeModifier clipId = (ComposeModifier) this.clipId;
                ox2 composer = (ox2) p2;
                int changed = (Integer) p3;
                e50 centerHorizontally = b73.p0;
                g50 center = b73.g0;
                // Bits 0 and 4 of changed (mask 0x11) feed composer.S, so changed 16 passes false
                // as the second argument; when S returns false only V runs and nothing below is
                // built.
                if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                    rp4 sheetModifier = xs7.N(zt6.c(zt6.e(companion, 1.0F), 0.75F));
                    zo top = l7.d;
                    a01 columnPolicy = yz0.a(top, b73.o0, composer, 0);
                    int keyHash = Long.hashCode(composer.T);
                    dh5 locals = composer.m();
                    rp4 materialized = xs7.T(composer, sheetModifier);
                    o51.j.getClass();
                    // Every layout in this method repeats one sequence: e0, then l(nodeFactory)
                    // when the S field is true or n0 otherwise, then measure policy, locals, key
                    // hash and modifier in that order.
                    composer.e0();
                    if (composer.S) {
                        composer.l(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    // The four setters are kept in locals so the nested box, column and row nodes
                    // below reuse them, with pd0.r taking the key-hash step.
                    u41 setMeasurePolicy = b73.J0;
                    dz3.r(setMeasurePolicy, composer, columnPolicy);
                    u41 setLocals = b73.I0;
                    dz3.r(setLocals, composer, locals);
                    Integer keyHashBox = keyHash;
                    u41 setKeyHash = b73.K0;
                    dz3.r(setKeyHash, composer, keyHashBox);
                    dz3.q(composer);
                    u41 setModifier = b73.H0;
                    dz3.r(setModifier, composer, materialized);
                    // The header shows the larger of the loaded comments and the clip's reported count.
                    int count = comments.size();
                    int total = commentStats.commentCount;
                    if (count < total) {
                        count = total;
                    }
                    // With 3 loaded comments and commentCount 40, count becomes 40 and the title
                    // is t36.p(40) + " comments"; count 1 gives "1 comment" and 0 gives
                    // "Comments".
                    String title = count != 0 ? count != 1 ? t36.p(count) + " comments" : "1 comment" : "Comments";
                    rp4 titleModifier = vk1.L(zt6.e(companion, 1.0F), 0.0F, 0.0F, 0.0F, 8.0F, 7);
                    os2 titleWeight = os2.e0;
                    wi7.b(title, titleModifier, 0L, 0L, null, titleWeight, null, 0L, new tf7(3), 0L, 0, false, 0, 0, null, composer, 1572912, 0, 261052);
                    // The middle box takes tu3(1.0F, true) as its modifier; exactly one of the
                    // four branches below fills it.
                    tu3 boxWeight = new tu3(1.0F, true);
                    gj4 boxPolicy = g80.c(b73.Z, false);
                    int boxKeyHash = Long.hashCode(composer.T);
                    dh5 boxLocals = composer.m();
                    rp4 boxModifier = xs7.T(composer, boxWeight);
                    composer.e0();
                    if (composer.S) {
                        composer.l(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    dz3.r(setMeasurePolicy, composer, boxPolicy);
                    dz3.r(setLocals, composer, boxLocals);
                    pd0.r(boxKeyHash, composer, setKeyHash, composer);
                    dz3.r(setModifier, composer, boxModifier);
                    qt4 featureFlags = this.featureFlags;
                    String str = (String) featureFlags.getValue();
                    cc1 viewModel = this.viewModel;
                    AppContainer scope = this.scope;
                    ov2 onClick = this.onClick;
                    d47 state = this.state;
                    qt4 blockedWords = this.blockedWords;
                    t80 boxScope = t80.a;
                    // Branch order matters here: a non-null featureFlags string shows the message
                    // only while blockedWords is false, and once blockedWords is true the string
                    // is ignored so the empty or list branch runs. Each branch has its own b0 key
                    // followed by q(false).
                    if (str != null && !(Boolean) blockedWords.getValue()) {
                        composer.b0(-1989341377);
                        rp4 errorModifier = boxScope.a(companion, center);
                        a01 errorPolicy = yz0.a(top, centerHorizontally, composer, 48);
                        int errorKeyHash = Long.hashCode(composer.T);
                        dh5 errorLocals = composer.m();
                        rp4 errorMaterialized = xs7.T(composer, errorModifier);
                        composer.e0();
                        if (composer.S) {
                            composer.l(nodeFactory);
                        } else {
                            composer.n0();
                        }
                        dz3.r(setMeasurePolicy, composer, errorPolicy);
                        dz3.r(setLocals, composer, errorLocals);
                        pd0.r(errorKeyHash, composer, setKeyHash, composer);
                        dz3.r(setModifier, composer, errorMaterialized);
                        wi7.b("Comments didn't load", null, 0L, 0L, null, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572870, 0, 262078);
                        // The CommentsStateAction is rebuilt only when viewModel, scope or
                        // commentStats change; otherwise the stored instance is passed to mf8.g.
                        boolean retryChanged = composer.i(viewModel) | composer.i(scope) | composer.i(commentStats);
                        Object retry = composer.P();
                        if (retryChanged || retry == empty) {
                            retry = new CommentsStateAction((byte) 3, scope, viewModel, featureFlags, blockedWords, commentStats, comments);
                            composer.k0(retry);
                        }
                        mf8.g((mv2) retry, null, false, null, null, null, l7.p, composer, 805306368, 510);
                        // q(true) pairs with the e0 of the message column, then q(false) pairs
                        // with this branch's b0.
                        composer.q(true);
                        composer.q(false);
                    } else if (!(Boolean) blockedWords.getValue()) {
                        composer.b0(-1989326158);
                        ar5.a(boxScope.a(companion, center), 0L, 0.0F, 0L, 0, 0.0F, composer, 0, 62);
                        composer.q(false);
                    } else if (comments.isEmpty()) {
                        composer.b0(-1989322596);
                        rp4 emptyModifier = vk1.H(boxScope.a(companion, center), 24.0F);
                        a01 emptyPolicy = yz0.a(top, centerHorizontally, composer, 48);
                        int emptyKeyHash = Long.hashCode(composer.T);
                        dh5 emptyLocals = composer.m();
                        rp4 emptyMaterialized = xs7.T(composer, emptyModifier);
                        composer.e0();
                        if (composer.S) {
                            composer.l(nodeFactory);
                        } else {
                            composer.n0();
                        }
                        dz3.r(setMeasurePolicy, composer, emptyPolicy);
                        dz3.r(setLocals, composer, emptyLocals);
                        pd0.r(emptyKeyHash, composer, setKeyHash, composer);
                        dz3.r(setModifier, composer, emptyMaterialized);
                        wi7.b("No comments yet", null, 0L, 0L, null, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572870, 0, 262078);
                        wi7.b("Be the first to say what you think of this clip.", null, ((i52) composer.k(jk7.c)).i, 0L, null, null, null, 0L, new tf7(3), 0L, 0, false, 0, 0, null, composer, 6, 0, 261114);
                        composer.q(true);
                        composer.q(false);
                    } else {
                        // blockedWords true and at least one comment: the CommentsListAction goes
                        // to qc8.l.
                        composer.b0(-1989308517);
                        // Seven inputs are checked, and all of them are evaluated because | does
                        // not short-circuit.
                        boolean listChanged = composer.g(onAction) | composer.i(clipId) | composer.i(commentStats) | composer.i(viewModel) | composer.i(scope) | composer.g(onClick) | composer.g(state);
                        Object listContent = composer.P();
                        if (listChanged || listContent == empty) {
                            listContent = new CommentsListAction(comments, onAction, clipId, commentStats, viewModel, scope, onClick, state, this.hasError);
                            composer.k0(listContent);
                        }
                        qc8.l(null, null, null, null, null, null, false, null, (ov2) listContent, composer, 0, 511);
                        composer.q(false);
                    }
                    // This q(true) pairs with the box's e0, so the bottom row is added after the
                    // box within the outer column.
                    composer.q(true);
                    // The row's colour argument is field d of the i52 from jk7.c, and 12.0F and
                    // 8.0F are passed to vk1.I.
                    rp4 barModifier = vk1.I(xs7.W(n10.j(zt6.e(companion, 1.0F), ((i52) composer.k(jk7.c)).d, vl3.i)), 12.0F, 8.0F);
                    f50 centerVertically = b73.m0;
                    ga6 rowPolicy = fa6.a(l7.b, centerVertically, composer, 48);
                    int rowKeyHash = Long.hashCode(composer.T);
                    dh5 rowLocals = composer.m();
                    rp4 rowMaterialized = xs7.T(composer, barModifier);
                    composer.e0();
                    if (composer.S) {
                        composer.l(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    dz3.r(setMeasurePolicy, composer, rowPolicy);
                    dz3.r(setLocals, composer, rowLocals);
                    pd0.r(rowKeyHash, composer, setKeyHash, composer);
                    dz3.r(setModifier, composer, rowMaterialized);
                    // With no InviteInfo in state, the row holds only mf8.a with a
                    // CommentsInputAction tagged 28, which is rebuilt when onAction or clipId
                    // change.
                    if ((InviteInfo) state.getValue() == null) {
                        composer.b0(2078641072);
                        boolean signInChanged = composer.g(onAction) | composer.i(clipId);
                        Object signIn = composer.P();
                        if (signInChanged || signIn == empty) {
                            signIn = new CommentsInputAction(onAction, clipId, (byte) 28);
                            composer.k0(signIn);
                        }
                        mf8.a((mv2) signIn, zt6.e(companion, 1.0F), false, null, null, null, null, null, l7.t, composer, 805306416, 508);
                        composer.q(false);
                    } else {
                        composer.b0(2078828777);
                        // With an InviteInfo present, the row shows its avatar at size 32, a
                        // spacer, the field bound to commentInput, and kj3.c with the
                        // SubmitAction.
                        InviteInfo user = (InviteInfo) state.getValue();
                        AvatarKt.Avatar(user.avatar(), 32.0F, null, null, composer, 48, 12);
                        rv3.c(composer, zt6.q(companion, 8.0F));
                        qt4 commentInput = this.commentInput;
                        String text = (String) commentInput.getValue();
                        tu3 fieldWeight = new tu3(1.0F, true);
                        z96 fieldShape = aa6.a(18.0F);
                        b41 counter;
                        // From 250 characters on, an ErrorLambda over commentInput is passed as
                        // counter; below that, counter is null. At 249 characters counter is null
                        // and at 250 it is the lambda; each path has its own b0 key followed by
                        // q(false).
                        if (((String) commentInput.getValue()).length() >= 250) {
                            composer.b0(344163736);
                            counter = bh4.X(-344832433, new ErrorLambda(commentInput, (byte) 4), composer);
                            composer.q(false);
                        } else {
                            composer.b0(2079178084);
                            composer.q(false);
                            counter = null;
                        }
                        // Only the comparison with u51.a is made, so StateUpdater2 is created on
                        // the first pass and reused after that.
                        Object onValueChange = composer.P();
                        if (onValueChange == empty) {
                            onValueChange = new StateUpdater2(commentInput, (byte) 10);
                            composer.k0(onValueChange);
                        }
                        tw3.a(text, (ov2) onValueChange, fieldWeight, false, null, null, l7.u, null, null, null, counter, null, null, null, false, 5, 0, fieldShape, null, composer, 12582960, 100663296, 6025080);
                        // canSend is the negation of w67.n0 on the current text and is passed to
                        // kj3.c together with send.
                        boolean canSend = !w67.n0((String) commentInput.getValue());
                        boolean sendChanged = composer.i(viewModel) | composer.i(scope) | composer.i(commentStats) | composer.g(onClick);
                        Object send = composer.P();
                        if (sendChanged || send == empty) {
                            // SubmitAction is rebuilt when viewModel, scope, commentStats or
                            // onClick change.
                            send = new SubmitAction(viewModel, commentInput, scope, commentStats, comments, onClick, featureFlags);
                            composer.k0(send);
                        }
                        kj3.c((mv2) send, null, canSend, null, null, l7.v, composer, 1572864, 58);
                        composer.q(false);
                    }
                    // The two q(true) calls come in reverse order of the e0 calls for the bottom
                    // row and the outer column.
                    composer.q(true);
                    composer.q(true);
                } else {
                    composer.V();
                }
                return dv7.a;
            }
            default: {
                // Kind 1 casts the shared fields back to the types its constructor stored.
                Context context = (Context) this.comments;
                LiveSession record = (LiveSession) this.commentStats;
                PageCallback callback = (PageCallback) this.onAction;
                String clipId = (String) this.clipId;
                qt4 state = (qt4) this.state;
                ox2 composer = (ox2) p2;
                int changed = (Integer) p3;
                if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                    qt4 featureFlags = this.featureFlags;
                    // contains is read once per pass and drives every row's action, the enabled
                    // arguments and the Add word colour.
                    boolean contains = ((Set) featureFlags.getValue()).contains("blockedWords");
                    composer.b0(2072521211);
                    qt4 blockedWords = this.blockedWords;
                    // The b0 before the loop pairs with the q(false) after it; each word adds one
                    // row followed by a ul3.h call with colour f, so an empty list yields only Add
                    // word.
                    for (String word : (List<String>) blockedWords.getValue()) {
                        f50 centerVertically = b73.m0;
                        ga6 rowPolicy = fa6.a(l7.b, centerVertically, composer, 48);
                        int keyHash = Long.hashCode(composer.T);
                        dh5 locals = composer.m();
                        rp4 materialized = xs7.T(composer, companion);
                        o51.j.getClass();
                        composer.e0();
                        if (composer.S) {
                            composer.l(nodeFactory);
                        } else {
                            composer.n0();
                        }
                        dz3.r(b73.J0, composer, rowPolicy);
                        dz3.r(b73.I0, composer, locals);
                        Integer keyHashBox = keyHash;
                        dz3.r(b73.K0, composer, keyHashBox);
                        dz3.q(composer);
                        wi7.b(word, qb1.h(composer, materialized, b73.H0, 1.0F, true), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262140);
                        // Nine inputs, including contains and the word itself, decide whether
                        // CommentRowAction is rebuilt, and | keeps every check evaluated.
                        boolean z7 = composer.h(contains) | composer.i(record) | composer.i(callback) | composer.g(clipId);
                        cc1 viewModel = this.viewModel;
                        boolean z8 = z7 | composer.i(viewModel);
                        AppContainer scope = this.scope;
                        boolean z9 = z8 | composer.i(scope);
                        ov2 onClick = this.onClick;
                        boolean z11 = z9 | composer.g(onClick) | composer.i(context) | composer.g(word);
                        Object removeWord = composer.P();
                        if (z11 || removeWord == empty) {
                            // The action captures thirteen values, among them blockedWords,
                            // hasError, commentInput and featureFlags, as they stand when it is
                            // built.
                            removeWord = new CommentRowAction(contains, word, blockedWords, record, callback, clipId, this.hasError, this.commentInput, viewModel, featureFlags, scope, onClick, context);
                            composer.k0(removeWord);
                        }
                        // !contains is passed with the CommentRowAction, and the icon content is a
                        // RowLambda over the word.
                        kj3.c((mv2) removeWord, null, !contains, null, null, bh4.X(-615126708, new RowLambda(word, (byte) 12), composer), composer, 1572864, 58);
                        composer.q(true);
                        ul3.h(null, 0.0F, ((i52) composer.k(jk7.c)).f, composer, 0, 3);
                    }
                    composer.q(false);
                    rp4 fullWidth = zt6.e(companion, 1.0F);
                    // Add word passes the same !contains flag as the rows, here to ah4.F.
                    boolean enabled = !contains;
                    boolean z12 = composer.i(context);
                    // AddWordAction is checked against context alone, so a pass with only new
                    // blockedWords or state values reuses the earlier instance.
                    Object addWord = composer.P();
                    if (z12 || addWord == empty) {
                        addWord = new AddWordAction(context, blockedWords, state, (byte) 14);
                        composer.k0(addWord);
                    }
                    rp4 addModifier = vk1.J(ah4.F(fullWidth, enabled, null, null, (mv2) addWord, 14), 0.0F, 10.0F, 1);
                    long color;
                    // Colour j from jk7.c when contains is true and colour a otherwise; both
                    // branches share the single q(false) after the if.
                    if (contains) {
                        composer.b0(2072548070);
                        color = ((i52) composer.k(jk7.c)).j;
                    } else {
                        composer.b0(2072548960);
                        color = ((i52) composer.k(jk7.c)).a;
                    }
                    composer.q(false);
                    wi7.b("Add word", addModifier, color, 0L, null, os2.d0, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572870, 0, 262072);
                } else {
                    composer.V();
                }
                return dv7.a;
            }
        }
    }
}
