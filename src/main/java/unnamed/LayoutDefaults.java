/*
 * Holds shared layout constants, set once when the class is initialized.
 */
package unnamed;

public abstract class LayoutDefaults
{
    public static final float defaultSize;
    public static final Insets defaultPadding;

    static
    {
        defaultSize = Dimens.baseSize;
        defaultPadding = new Insets(12.0F, 0.0F, 12.0F, 0.0F);
    }
}
