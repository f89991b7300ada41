/*
 * Style contract in which implementers must supply the colors and icon padding, while border
 * width, icon size, minimum size and height cap have defaults.
 */
package unnamed;

public interface ButtonStyle {
    default float getBorderWidth() {
        return 2.0F;
    }

    long getContainerColor();

    long getContentColor();

    float getIconPadding();

    default float getIconSize() {
        return 16.0F;
    }

    default long getMinSize() {
        return ah4.f(48.0F, 48.0F);
    }

    default float getMaxHeight() {
        return Float.MAX_VALUE;
    }
}
