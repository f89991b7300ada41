package unnamed;

import kotlin.ranges.ClosedFloatingPointRange;

/**
 * The chosen range that SettingsUpdater's kinds 15 and 19 store: kind 19 is the share-clip form's
 * range (ShareClipPanel), the served float range that the copy also names hx0, which extends this
 * name. Public in a file of its own, as hx0 is seen from Kotlin.
 */
public interface ChoiceItem extends ClosedFloatingPointRange<Float> {
}
