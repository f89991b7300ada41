package unnamed;

/** The served vector PathBuilder under the copy's name (see PathBuilder). */
public class PathCommands extends IconPathBuilder {
    PathCommands(byte kind) {
        super(kind);
    }
}
