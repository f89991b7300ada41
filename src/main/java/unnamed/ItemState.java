package unnamed;

import java.util.List;

/**
 * A search over a list of items (DispatchFunction2 kind 20 filters candidates by the query and
 * hands the matches to setResults), which a row of past stream cards (ListItemContent) hands on to
 * its cards' clicks.
 */
public final class ItemState {
    public final MutableState candidates;
    public final MutableState results;

    public ItemState(MutableState candidates, MutableState results) {
        this.candidates = candidates;
        this.results = results;
    }

    public final void setResults(List results) {
        this.results.setValue(results);
    }
}
