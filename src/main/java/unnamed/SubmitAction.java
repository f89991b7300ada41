package unnamed;

/**
 * The comments sheet's send (CommentsContent kind 0 builds it under this name): kind 0 of the
 * first commit's DeferredAction2, moved out; the rest of that file stays out. It reads the typed
 * text when it runs, trims it, and launches CommentPostTask (CoroutineAction kind 2, moved out),
 * which posts it to the clip. The list is the sheet's comments (nx6, the copy's ClipList2), and
 * the count callback is the ov2 that CommentsContent holds (the sheet hands it an Action).
 */
public final class SubmitAction implements Thunk {
    public final Object scope;
    public final Object state;
    public final Object input;
    public final Object target;
    public final Object payload;
    public final Object extra;
    public final Object callback;

    public SubmitAction(cc1 scope, qt4 state, AppContainer container, ClipItem payload, nx6 extra, ov2 callback, qt4 input) {
        this.scope = scope;
        this.state = state;
        this.target = container;
        this.payload = payload;
        this.extra = extra;
        this.callback = callback;
        this.input = input;
    }

    @Override
    public final Object run() {
        dv7 unit = dv7.a;
        Object callback = this.callback;
        Object extra = this.extra;
        Object payload = this.payload;
        Object target = this.target;
        Object input = this.input;
        Object scope = this.scope;
        Object state = this.state;
        cc1 coroutineScope = (cc1)scope;
        qt4 textState = (qt4)state;
        AppContainer container = (AppContainer)target;
        ClipItem clipItem = (ClipItem)payload;
        nx6 clipList = (nx6)extra;
        Action action = (Action)callback;
        qt4 otherState = (qt4)input;
        // The text is read from the state at run time, not at construction.
        String text = w67.J0((String)textState.getValue()).toString();
        Launchers.launch(coroutineScope, null, null, new CommentPostTask(container, clipItem, text, clipList, action, textState, otherState, null), 3);
        return unit;
    }
}
