package unnamed;

/** The copy's scrambled name of the recompose scope: the most derived, what the composer makes. */
public final class m16 extends Marker {
    m16() {
    }
}
