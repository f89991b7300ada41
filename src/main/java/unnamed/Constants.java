package unnamed;

/**
 * Steps of a data class's hashCode: (acc + field hash) * multiplier.
 */
public final class Constants {
    private Constants() {
    }

    public static int mixLong(int acc, int multiplier, long value) {
        return HashSupport.mixLong(acc, multiplier, value);
    }

    /** NavigationHelper's navigateToPath under the name ActionRunner2's navigations call: the route prefix + id. */
    public static void navigateWithId(String prefix, String id, ComposeModifier navigator) {
        NavigationHelper.navigateToPath(prefix, id, navigator);
    }

    /**
     * A spacer of height below the field before, then the next field's value (the edit-profile
     * form's 8 dp between the name and the username, ProfileNameFields).
     */
    public static Object spaceAndRead(androidx.compose.ui.Modifier modifier, float height, Composer composer, MutableState2 state) {
        Spinner.space(composer, LayoutModifiers.height(modifier, height));
        return state.getValue();
    }
}
