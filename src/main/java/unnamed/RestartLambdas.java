package unnamed;

/**
 * The restart lambda of a screen that takes the navigator, chosen by kind: kind 18 reruns the
 * overlays screen (OverlayScreenKt.StreamOverlays) with the changed flags forced for recomposition.
 */
public final class RestartLambdas implements ComposableFunction {
    public final ScreenNavigator navigator;
    public final int changed;
    public final byte kind;

    public RestartLambdas(ScreenNavigator navigator, int changed, byte kind) {
        this.navigator = navigator;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        OverlayScreenKt.StreamOverlays(this.navigator, (UiComposer) composer, RecomposeScope.updateChangedFlags(this.changed | 1));
        return UnitValue.INSTANCE;
    }
}
