package unnamed;

import kotlin.Unit;

/**
 * A menu entry that opens what it names (StreamUiLambda's menus): the menu closes and the state
 * it opens turns on. Kinds 13 and 14 are the profile menu's block and report entries, 15 and 16
 * the recording menu's second and third entries; each closes the menu it was given first.
 */
public final class StateToggleAction implements Thunk {
    public final MutableState menu;
    public final MutableState target;
    public final byte kind;

    public StateToggleAction(MutableState menu, MutableState target, byte kind) {
        this.menu = menu;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.menu.setValue(Boolean.FALSE);
        this.target.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
