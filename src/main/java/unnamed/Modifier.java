package unnamed;

/**
 * The copy's Modifier (the served Modifier with then as d). Every copy name of Modifier extends
 * it, and UiModifier extends them all, so a modifier made here passes for each name.
 */
public interface Modifier extends androidx.compose.ui.Modifier {
    @Override
    UiModifier then(androidx.compose.ui.Modifier other);

    default UiModifier d(androidx.compose.ui.Modifier other) {
        return then(other);
    }
}
