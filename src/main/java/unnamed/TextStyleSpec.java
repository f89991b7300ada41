package unnamed;

/** The served TextStyle under the copy's name. */
public class TextStyleSpec extends TextAppearance {
    TextStyleSpec(androidx.compose.ui.text.TextStyle served) {
        super(served);
    }
}
