package unnamed;

/**
 * The Java UI's helpers under the copy's name: an invite code as the backend knows it (the app's
 * normalizeCode, InviteClaimScreen.kt), the remembered composable lambda (ComposableLambdas'), the
 * overlays' client of a context (OverlayClient) and the served rememberScrollState and
 * Modifier.verticalScroll (t36's).
 */
public final class UiHelpers {
    private UiHelpers() {
    }

    public static String normalizeCode(String code) {
        return InviteClaimScreenKt.normalizeCode(code);
    }

    public static Effect composableLambda(int key, Object lambda, Composer composer) {
        return ComposableLambdas.composableLambda(key, lambda, composer);
    }

    public static OverlayClient clientFor(android.content.Context context) {
        return OverlayClient.of(context);
    }

    public static ScrollPosition rememberScroll(Composer composer) {
        return t36.f0(composer);
    }

    public static UiModifier verticalScroll(androidx.compose.ui.Modifier modifier, og6 state) {
        return t36.m0(modifier, state);
    }
}
