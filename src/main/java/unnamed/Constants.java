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
}
