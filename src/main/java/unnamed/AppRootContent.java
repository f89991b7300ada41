package unnamed;

import kotlin.Unit;

/** ComposeHostView's content: the app's root (AppRoot) with the activity's navigator. */
public final class AppRootContent implements ComposableFunction {
    public final ComposeModifier navigator;

    public AppRootContent(ComposeModifier navigator) {
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        AppRootKt.AppRoot(this.navigator, ((Composer) composer).served, (Integer) changed);
        return Unit.INSTANCE;
    }
}
