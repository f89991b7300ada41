/*
 * Provides DEFAULT, a VARIANT_A Preset built once when the class loads.
 */
package unnamed;

public abstract class Presets {

    public static final Preset DEFAULT;

    static {
        PresetKind variantA = PresetKind.VARIANT_A;
        DEFAULT = new Preset( 1121996006, false, variantA);
        PresetKind variantB = PresetKind.VARIANT_B;
        new Preset(1716959002, false, variantB);
    }
}
