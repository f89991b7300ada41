package unnamed;

/** The served vector PathBuilder under the copy's name (see PathBuilder). */
public class IconPathBuilder extends VectorPathBuilder {
    IconPathBuilder(byte kind) {
        super(kind);
    }
}
