package unnamed;

/** The copy's holder of the composer's Empty marker (u51.a), see EmptyMarker. */
public final class u51 {
    public static final tl0 a = ComposerCompanion.Empty;

    private u51() {
    }
}
