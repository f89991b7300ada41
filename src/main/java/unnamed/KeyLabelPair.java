package unnamed;

/** The copy's kotlin.Pair of a key and its label or value (see KotlinNames.Pair). */
public class KeyLabelPair extends KotlinNames.Pair {
    public KeyLabelPair(Object first, Object second) {
        super(first, second);
    }
}
