package unnamed;

/** A name of the composer's Empty marker (see EmptyMarker). */
public class EmptySlot extends EmptyValue {
    EmptySlot() {
    }
}
