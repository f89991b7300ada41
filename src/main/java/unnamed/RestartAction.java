package unnamed;

/**
 * The copy's restart lambda of a group: recomposition reruns the composable with the captured
 * arguments and the changed flags forced for recomposition. Kind 2 is LayoutHelpers'
 * RoundedCardWithBorder (the served empty Box), the one kind that a file holds.
 */
public final class RestartAction implements ComposableFunction {
    public final UiModifier modifier;
    public final int changed;
    public final byte kind;

    public RestartAction(UiModifier modifier, int changed, byte kind) {
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        LayoutHelpers.RoundedCardWithBorder(this.modifier, (UiComposer) composer, RecomposeScope.updateChangedFlags(this.changed | 1));
        return UnitValue.INSTANCE;
    }
}
