package unnamed;

/** The composition local of the app's colours (ColorLocals.COLORS) under the copy's name InlineInputs. */
public final class InlineInputs {
    private InlineInputs() {
    }

    public static final h42<EcColors> LaunchedEffect = ColorLocals.COLORS;
}
