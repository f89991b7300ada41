package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * The copy's ComposableLambdaImpl for route content, handed on to the served one (same key,
 * tracking and restart behaviour). The served composer it runs with reaches the route content
 * wrapped as the Java UI's Composer.
 */
public final class b41 implements Function4<Object, Object, androidx.compose.runtime.Composer, Integer, Unit> {
    public final ComposableLambdaImpl lambda;

    public b41(int key, boolean tracked, RouteContent content) {
        Function4<Object, Object, androidx.compose.runtime.Composer, Integer, Object> block =
                (scope, entry, composer, changed) -> content.dispatch(scope, entry, Composer.of(composer), changed);
        this.lambda = new ComposableLambdaImpl(key, tracked, block);
    }

    @Override
    public final Unit invoke(Object scope, Object entry, androidx.compose.runtime.Composer composer, Integer changed) {
        this.lambda.invoke(scope, entry, composer, changed);
        return Unit.INSTANCE;
    }
}
