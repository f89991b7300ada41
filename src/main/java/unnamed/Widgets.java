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
}
