/*
 * Source implementation that only holds the Dispatcher it was built with.
 */
package unnamed;

public final class DelegatingSource implements Source
{
    public final Dispatcher dispatcher;
    
    public DelegatingSource(final Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
