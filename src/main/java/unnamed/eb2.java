package unnamed;

import java.util.List;

/**
 * Kotlin's EmptyList under its scrambled name: X is the shared empty list.
 */
public final class eb2 {
    public static final List X = EmptyList.INSTANCE;

    private eb2() {
    }
}
