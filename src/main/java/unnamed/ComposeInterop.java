package unnamed;

/**
 * ClipFeed.kt's names for the served rememberComposableLambda (composableLambda, as the Java UI's
 * ComposableLambdas) and AndroidView (androidView, handed on from Kotlin: ServedViews).
 */
public final class ComposeInterop {
    private ComposeInterop() {
    }

    static ComposableContent composableLambda(int key, Object lambda, Composer composer) {
        return ComposableLambdas.composableLambda(key, lambda, composer);
    }

    static void androidView(Object factory, androidx.compose.ui.Modifier modifier, Object onReset, Object update, Composer composer, int changed) {
        ServedViews.androidView(factory, modifier, onReset, update, composer);
    }
}
