package unnamed

import kotlinx.serialization.Serializable

/** The game a drop's item belongs to, as the drop's "game" object gives it (the drop rows show its name). */
@Serializable
data class Game(@JvmField val name: String = "")
