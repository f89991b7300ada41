package unnamed;

/**
 * The copy's ComposableContent: a composable lambda of the Java UI, one of the names of the copy's
 * ComposableLambdaImpl (ComposableBlock, ComposableContent, ComposableLambdaImpl, Effect). It is the
 * served ComposableLambdaImpl that ComposableBlock hands on to, so served composables take it as
 * their content. A settings row keeps it as a UiFunction.
 */
public class ComposableContent extends ComposableBlock implements UiFunction {
    public ComposableContent(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }
}
