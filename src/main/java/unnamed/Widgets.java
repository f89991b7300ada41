package unnamed;

/** The app's own composables under the copy's name for their holder. */
final class Widgets {
    private Widgets() {
    }

    /**
     * A past stream's card, width wide (PastStreamScreensKt.pastStreamCard). A channel page's past
     * stream carries no posted flag, so the third argument (false at every call) shows nothing.
     */
    static void PastStreamCard(PastStream stream, Dp width, boolean showPosted, Thunk onClick, Composer composer, int changed, int defaults) {
        PastStreamScreensKt.pastStreamCard(stream, width.value, onClick, composer);
    }

    /** A section's card with an icon, a title, a line and one action (SectionUtils.TitledIconRow). */
    static void TitledIconRow(ImageVector icon, long tint, String title, String body, String actionLabel, Thunk onAction, Composer composer, int changed, int defaults) {
        SectionUtils.TitledIconRow(icon, tint, title, body, actionLabel, onAction, composer, changed, defaults);
    }

    /** The served Switch (FutureFactory.animatedToggle); the modifier, enabled and colours stay the served defaults. */
    static void AnimatedToggle(boolean checked, Action onChange, Object modifier, boolean enabled, Object colors, Composer composer, int changed, int defaults) {
        FutureFactory.animatedToggle(checked, onChange, composer);
    }
}
