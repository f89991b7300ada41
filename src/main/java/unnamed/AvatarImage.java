package unnamed;

/**
 * A person's picture under the name a user's row calls it (ComposeLambda case 0, UserRowContent):
 * the app's Avatar (Avatar.kt), a circle of size dp from the picture's address.
 */
public final class AvatarImage {

    private AvatarImage() {
    }

    public static void render(String url, float size, androidx.compose.ui.Modifier modifier, String contentDescription, Composer composer, int changed, int defaults) {
        AvatarKt.Avatar(url, size, modifier, contentDescription, composer, changed, defaults);
    }
}
