package unnamed;

/**
 * The served TextStyle under the copy's names: TextAppearance, TextStyleSpec, FontStyleSpec, yj7
 * and TextStyle2 are one chain, TextStyle2 the most derived.
 */
public class TextAppearance {
    public final androidx.compose.ui.text.TextStyle served;

    TextAppearance(androidx.compose.ui.text.TextStyle served) {
        this.served = served;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextAppearance && served.equals(((TextAppearance) other).served);
    }

    @Override
    public int hashCode() {
        return served.hashCode();
    }

    @Override
    public String toString() {
        return served.toString();
    }
}
