/*
 * Torch settings in declared order, with one shared Converter.
 */
package unnamed;

public enum TorchMode {
    UNSPECIFIED,
    OFF,
    ON,
    PREVIEW;

    public static final Converter CONVERTER = new Converter((byte) 15);
}
