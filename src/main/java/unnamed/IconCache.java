package unnamed;

/** The Filled.Add and Filled.VisibilityOff icons, built on first use by the code that shows them. */
public final class IconCache {
    private IconCache() {
    }

    static VectorIcon filledAdd;
    static ImageVector visibilityOffIcon;

    static VectorIcon volumeUp;
}
