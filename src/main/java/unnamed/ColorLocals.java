package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The composition local of the app's colours (EcColors), which the app's root provides: a static
 * local of the copy's class (StateFactory, the most derived of its names), so the Java UI's locals
 * of any of those names take it.
 */
public final class ColorLocals {
    private ColorLocals() {
    }

    public static final h42<EcColors> COLORS = new StateFactory<>((Function0<EcColors>) () -> {
        throw new IllegalStateException("No EcColors here: the app's root (AppTheme) provides them");
    }, (byte) 0);

    // The same local under the other names that the Java UI reads it by.
    public static final h42<EcColors> LocalEcColors = COLORS;
    public static final h42<EcColors> localColors = COLORS;
    public static final h42<EcColors> LocalColors = COLORS;
    public static final h42<EcColors> ECOLORS = COLORS;
    public static final h42<EcColors> colorsLocal = COLORS;
    public static final h42<EcColors> PALETTE = COLORS;
}
