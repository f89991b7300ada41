package unnamed;

/**
 * A converter picked by its selector: TorchMode builds the one of selector 15 when the enum loads.
 * No file of the first commit calls a converter, so what a selector converts is not known and no
 * conversion is written; the selector is kept.
 */
public final class Converter {
    public final byte selector;

    public Converter(byte selector) {
        this.selector = selector;
    }
}
