/*
 * Source of items that can be switched off and is queried with an Integer limit.
 */
package unnamed;

import java.util.List;

public interface ItemSource {
    boolean isEnabled();

    List getItems(Integer limit);
}
