package unnamed;

/** The served vector PathBuilder under the copy's name (see PathBuilder). */
public class VectorPathBuilder extends PathBuilder {
    VectorPathBuilder(byte kind) {
        super(kind);
    }
}
