package unnamed;

/** The app's avatar circle under the name MessageActionsContent calls (Dialogs.avatar: the person's initial). */
public final class Avatar {
    private Avatar() {
    }

    public static void render(androidx.compose.ui.Modifier modifier, float size, String url, String initial, Composer composer, int changed, int defaults) {
        Dialogs.avatar(modifier, size, url, initial, composer, changed, defaults);
    }
}
