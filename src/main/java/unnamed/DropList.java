/*
 * A List type that also carries ReadOnlyMarker, adding no members.
 */
package unnamed;

import java.util.List;

public interface DropList 
extends List,
ReadOnlyMarker {
}
