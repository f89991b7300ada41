/*
 * Runnable that applies a stored byte command to the handler of the Controller that owns a
 * Certificate. run casts source.owner to Controller, so an owner of any other type throws
 * ClassCastException.
 */
package unnamed;

public final class ActionTask implements Runnable
{
    public final byte action;
    public final Certificate source;
    
    public ActionTask(final Certificate source, final byte action) {
        this.action = action;
        this.source = source;
    }
    
    @Override
    public final void run() {
        final byte action = this.action;
        final Certificate source = this.source;
        // 0 activates the handler, any other value deactivates it
        switch (action) {
            case 0: {
                ((Controller)source.owner).handler.activate();
                return;
            }
            default:
                ((Controller)source.owner).handler.deactivate();
                return;
        }
    }
}
