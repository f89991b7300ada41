package unnamed;

/**
 * The copy's kotlin.Pair as StateUpdater2 reads a drop's option (Presets.codeTypes and
 * creatorReasons): value is its first, the key that the drop stores; the second is its label.
 */
public class ImportedFile extends KotlinNames.Pair {
    public final Object value;

    public ImportedFile(Object first, Object second) {
        super(first, second);
        this.value = first;
    }
}
