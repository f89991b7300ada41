package unnamed;

/** The composer's Empty marker under its scrambled name: the most derived, the one object (see EmptyMarker). */
public final class tl0 extends SlotSentinel {
    tl0() {
    }
}
