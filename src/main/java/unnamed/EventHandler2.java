/*
 * Abstract base whose subclasses react to a HandlerEvent passed to handle.
 */
package unnamed;

public abstract class EventHandler2 {
    public abstract void handle(HandlerEvent event);
}
