/*
 * Bridges java.util.Observer to a RefreshTarget: every update notification, whatever its source or
 * argument, triggers one refresh call.
 */
package unnamed;

import java.util.Observable;
import java.util.Observer;

public final class ObserverAdapter implements Observer {
    public final RefreshTarget owner;

    public ObserverAdapter(RefreshTarget viewModel) {
        this.owner = viewModel;
    }

    @Override
    public final void update(Observable o, Object arg) {
        this.owner.refresh();
    }
}
