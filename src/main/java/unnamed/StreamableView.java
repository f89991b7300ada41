/*
 * Contract for a view node exposing its state, parent, index, content and update scheduling.
 */
package unnamed;

public interface StreamableView extends ViewNode {
    ViewState getState();

    StreamableView getParentNode();

    int getIndex();

    void requestLayout();

    void addObserver(ViewObserver observer);

    ViewContent getContent();

    void scheduleUpdate();

    void applyPendingChanges();
}
