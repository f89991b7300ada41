package unnamed;

/** The served fill modifiers (fillMaxWidth, fillMaxSize) under the copy's name. */
public interface FillWeight extends Modifier {
}
