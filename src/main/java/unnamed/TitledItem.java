/*
 * Contract for items that expose a title string through getTitle.
 */
package unnamed;

public interface TitledItem {
    String getTitle();
}
