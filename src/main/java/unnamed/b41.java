package unnamed;

import kotlin.jvm.functions.Function4;

/**
 * The copy's ComposableLambdaImpl under another of its names (route content, the comments sheet's
 * counter): a link in the chain of ComposableBlock, between ComposableContent and
 * ComposableLambdaImpl, so that what the copy's composableLambda makes (Effect) is one too. Route
 * content (RouteContent) runs with its animated-content scope, back-stack entry, the Java UI's
 * Composer and the changed flags.
 */
public class b41 extends ComposableContent {
    public b41(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }

    public b41(int key, boolean tracked, RouteContent content) {
        this(key, tracked, (Function4<Object, Object, Object, Object, Object>) content::dispatch);
    }
}
