package unnamed;

/**
 * A change of the edit-profile form's name or username field (the copy's ItemAction kinds 5 and 6,
 * which ProfileNameFields builds over the field's state and the form's shared state; another type
 * than the build's ItemAction, a past stream card's click). The typed text goes into the field
 * through the first commit's input rules for it: kind 5, the name, StateUpdater2 kind 1's (40
 * characters at most); kind 6, the username, StateUpdater2 kind 0's (lower-case letters, digits,
 * '_' and '.', 20 at most). The shared state is kept as given; no file shows what else the change
 * does with it.
 */
public final class ProfileFieldInput implements Action {
    public final MutableState2 field;
    public final MutableState2 shared;
    public final byte kind;

    public ProfileFieldInput(MutableState2 field, MutableState2 shared, byte kind) {
        this.field = field;
        this.shared = shared;
        this.kind = kind;
    }

    @Override
    public final Object accept(Object obj) {
        return new StateUpdater2(this.field, this.kind == 5 ? (byte) 1 : (byte) 0).accept(obj);
    }
}
