/*
 * Abstract KSerializer type with no members of its own, left for subclasses to implement.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public abstract class BaseSerializer implements KSerializer {
}
