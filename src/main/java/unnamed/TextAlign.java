package unnamed;

/** The served TextAlign under the copy's name (new TextAlign(3) is Center). */
public class TextAlign extends tf7 {
    public TextAlign(int value) {
        super(value);
    }
}
