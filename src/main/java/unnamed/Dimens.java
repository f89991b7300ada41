package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The served rememberComposableLambda under the copy's name (Dimens.X): the content is kept as a
 * served ComposableLambda under key, tracked, so that served composables (a button's or a
 * segment's label) can take it.
 */
public final class Dimens {
    private Dimens() {
    }

    public static ComposableLambda X(int key, ComposableFunction content, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, new ComposableContent(content), composer.served, 0);
    }
}
