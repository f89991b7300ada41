package unnamed;

/** A name of the composer's Empty marker (see EmptyMarker). */
public class EmptyValue extends ComposerEmpty {
    EmptyValue() {
    }
}
