package unnamed;

/**
 * A click that works the navigator, chosen by kind: kind 15 goes back one screen (the overlays
 * screen's top bar, OverlayScreenKt).
 */
public final class NavigatorActions implements Callback0 {
    public final ScreenNavigator navigator;
    public final byte kind;

    public NavigatorActions(ScreenNavigator navigator, byte kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.navigator.popBackStack();
        return kotlin.Unit.INSTANCE;
    }
}
