package unnamed;

/** The served RowScope under the copy's name. */
public interface Row extends androidx.compose.foundation.layout.RowScope {
}
