package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * ClipFeed.kt's names for the served rememberComposableLambda (composableLambda) and AndroidView
 * (androidView, handed on from Kotlin: ServedViews). A first-commit lambda that takes a scope
 * (Function3) or a scope and an index (Function4) gets a block of that arity alone, since the
 * served lambda's cast reads the first arity its block's class has.
 */
public final class ComposeInterop {
    private ComposeInterop() {
    }

    static Object composableLambda(int key, Object lambda, Composer composer) {
        Object block = lambda instanceof Function2 ? ComposeLambdas.block(lambda)
                : lambda instanceof Function3 ? new ScopedContent(lambda) : new IndexedContent(lambda);
        return androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(key, true, block, composer.served, 0);
    }

    static void androidView(Object factory, androidx.compose.ui.Modifier modifier, Object onReset, Object update, Composer composer, int changed) {
        ServedViews.androidView(factory, modifier, onReset, update, composer);
    }

    /** Content with a scope (an animated visibility's, a sheet's column), at arity 3 only. */
    static final class ScopedContent implements Function3<Object, androidx.compose.runtime.Composer, Integer, Unit> {
        private final Object lambda;

        ScopedContent(Object lambda) {
            this.lambda = lambda;
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public Unit invoke(Object scope, androidx.compose.runtime.Composer composer, Integer changed) {
            ((Function3) lambda).invoke(UiHandles.scope(scope, composer), Composer.of(composer), changed);
            return Unit.INSTANCE;
        }
    }

    /** Content with a scope and an index (a pager's page), at arity 4 only. */
    static final class IndexedContent implements Function4<Object, Object, androidx.compose.runtime.Composer, Integer, Unit> {
        private final Object lambda;

        IndexedContent(Object lambda) {
            this.lambda = lambda;
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public Unit invoke(Object scope, Object index, androidx.compose.runtime.Composer composer, Integer changed) {
            ((Function4) lambda).invoke(UiHandles.scope(scope, composer), index, Composer.of(composer), changed);
            return Unit.INSTANCE;
        }
    }
}
