package unnamed;

import kotlin.LazyThreadSafetyMode;

/**
 * kotlin.LazyThreadSafetyMode, as the project's code names it.
 */
public enum LazyMode {
    PUBLICATION(LazyThreadSafetyMode.PUBLICATION),
    NONE(LazyThreadSafetyMode.NONE);

    public final LazyThreadSafetyMode mode;

    LazyMode(LazyThreadSafetyMode mode) {
        this.mode = mode;
    }
}
