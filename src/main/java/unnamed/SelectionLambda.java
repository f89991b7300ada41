package unnamed;

import java.util.List;

import kotlin.Unit;

/**
 * A choice in a dropdown field, by its index: kind 18 is the giveaway join form's "Where you live"
 * (JoinFormLambda kind 0): the chosen place is kept and the age box is asked again, since the age
 * it names is the new place's.
 */
public final class SelectionLambda implements Action {
    public final Iterable options;
    public final MutableState selected;
    public final MutableState confirmed;
    public final byte kind;

    public SelectionLambda(Iterable options, MutableState selected, MutableState confirmed, byte kind) {
        this.options = options;
        this.selected = selected;
        this.confirmed = confirmed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object index) {
        this.selected.setValue(((List) this.options).get((Integer) index));
        this.confirmed.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
