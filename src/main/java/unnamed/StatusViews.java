package unnamed;

/**
 * The app's error text and loading indicator under the name the Send Sparks panel calls them by
 * (SparksSupportContent): CommonUi's, the written screens' ErrorBanner and LoadingIndicator.
 */
final class StatusViews {
    private StatusViews() {
    }

    static void errorText(String message, Composer composer, int changed) {
        CommonUi.errorMessage(message, composer, changed);
    }

    static void loading(androidx.compose.ui.Modifier modifier, Composer composer, int changed) {
        CommonUi.loadingIndicator(modifier, composer, changed);
    }
}
