/*
 * A Notifier that, when dispatched, detaches itself from the FrameOwner it was built with.
 */
package unnamed;

public final class FrameNotifier extends Notifier {
    public final FrameOwner owner;

    public FrameNotifier(FrameOwner frameOwner) {
        this.owner = frameOwner;
    }

    @Override
    public final void dispatch() {
        this.owner.detach(this);
    }
}
