package unnamed

import kotlinx.serialization.Serializable

/**
 * The boost behind a promoted stream or clip. BoostErrors.hasValue counts an item as promoted
 * when value is not blank, and BoostErrors.displayName shows name, or "Promoted" without one.
 * ChatAndMessagingUtils reads it as a TitleHolder, whose key is the value.
 */
@Serializable
data class Promotion(
    @JvmField val name: String? = null,
    @JvmField val value: String = "",
) : TitleHolder() {
    init {
        key = value
    }
}
