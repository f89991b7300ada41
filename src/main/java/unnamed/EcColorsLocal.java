package unnamed;

/** The composition local of the app's colours under the name the dialogs' texts read it by. */
public final class EcColorsLocal {
    private EcColorsLocal() {
    }

    public static final h42<EcColors> LocalEcColors = ColorLocals.COLORS;
}
