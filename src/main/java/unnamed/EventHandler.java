/*
 * Single-method callback that receives one Event per handle call and returns nothing.
 */
package unnamed;

public interface EventHandler {
    void handle(Event event);
}
