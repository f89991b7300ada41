package unnamed;

/**
 * A session menu's item that opens a dialog (JoinFormLambda kind 1: 11 reporting the stream, 12
 * blocking its host), under its name there: StateAction's two-state kind, which closes the menu
 * and opens the item's dialog.
 */
public final class StatePairAction extends StateAction {
    public StatePairAction(MutableState menuState, MutableState dialogState, byte kind) {
        super(menuState, dialogState, kind);
    }
}
