package unnamed;

/**
 * What the copy's Colors (a Kotlin object, ComposeGraphicsNames.kt) holds besides the served
 * colours: the app's colours local (ColorLocals.COLORS) as the copy's StateFactory, which Java reads
 * as Colors.localColors.
 */
public class ColorsBase {
    @SuppressWarnings("unchecked")
    public static final StateFactory<EcColors> localColors = (StateFactory<EcColors>) ColorLocals.COLORS;
}
