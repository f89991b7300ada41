package unnamed;

/** The copy's kotlin.Pair as OverlayScreenKt builds its options (see KotlinNames.Pair). */
public class ValuePair extends KotlinNames.Pair {
    public ValuePair(Object first, Object second) {
        super(first, second);
    }
}
