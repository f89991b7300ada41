package unnamed;

/**
 * The Java UI's helpers under the copy's name: an invite code as the backend knows it (the app's
 * normalizeCode, InviteClaimScreen.kt) and the remembered composable lambda (ComposableLambdas').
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
}
