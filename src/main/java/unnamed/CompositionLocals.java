package unnamed;

/** A name of the copy for the composer's current local map, over the served CompositionLocalMap (see ComposeScope). */
public interface CompositionLocals extends androidx.compose.runtime.CompositionLocalMap {
    // The copy's name also holds locals: the served LocalLayoutDirection and LocalDensity, and the
    // app's colours (ColorLocals.COLORS).
    androidx.compose.runtime.ProvidableCompositionLocal<androidx.compose.ui.unit.LayoutDirection> LAYOUT_DIRECTION =
            androidx.compose.ui.platform.CompositionLocalsKt.getLocalLayoutDirection();
    androidx.compose.runtime.ProvidableCompositionLocal<androidx.compose.ui.unit.Density> DENSITY =
            androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity();
    androidx.compose.runtime.ProvidableCompositionLocal<androidx.compose.ui.unit.Density> density = DENSITY;
    h42<EcColors> COLORS = ColorLocals.COLORS;
    h42<EcColors> LOCAL_COLORS = ColorLocals.COLORS;
    h42<EcColors> SPARKS_THEME = ColorLocals.COLORS;
    h42<EcColors> sparksTheme = ColorLocals.COLORS;
    h42<EcColors> appColors = ColorLocals.COLORS;
}
