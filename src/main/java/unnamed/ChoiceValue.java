package unnamed;

/**
 * A choice between two values (StateUpdater2 kind 5 stores the one it picks): the alternate when
 * useAlternate holds, else the primary.
 */
public final class ChoiceValue {
    public final Object primary;
    public final Object alternate;
    public final boolean useAlternate;

    public ChoiceValue(Object primary, Object alternate, boolean useAlternate) {
        this.primary = primary;
        this.alternate = alternate;
        this.useAlternate = useAlternate;
    }
}
