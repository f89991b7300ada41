package unnamed;

/**
 * The served ClosedFloatingPointRange<Float> under the copy's scrambled name, whose start and
 * endInclusive the copy reads as e() and g(). Public in a file of its own, as Kotlin (the
 * recording's share-clip form) names it. SettingsUpdater stores it as a ChoiceItem, the same range.
 */
public interface hx0 extends ChoiceItem {
    default Object e() {
        return getStart();
    }

    default Object g() {
        return getEndInclusive();
    }
}
