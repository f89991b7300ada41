package unnamed;

/** The composition local of the app's colours (ColorLocals.COLORS) under the name that the chat message actions read it by. */
public final class LocalColors {
    private LocalColors() {
    }

    public static final h42<EcColors> colors = ColorLocals.COLORS;
}
