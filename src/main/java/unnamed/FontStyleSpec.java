package unnamed;

/** The served TextStyle under the copy's name. */
public class FontStyleSpec extends TextStyleSpec {
    FontStyleSpec(androidx.compose.ui.text.TextStyle served) {
        super(served);
    }
}
