package unnamed;

import kotlinx.serialization.internal.GeneratedSerializer;

/**
 * kotlinx.serialization's GeneratedSerializer under its scrambled name.
 */
public interface fy2<T> extends GeneratedSerializer<T> {
}
