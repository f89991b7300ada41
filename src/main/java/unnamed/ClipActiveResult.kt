package unnamed

import kotlinx.serialization.Serializable

/** What turning a clip on or off answers (ApiClient.setActive): whether it is on now. */
@Serializable
data class ClipActiveResult(@JvmField val id: String, @JvmField val active: Boolean)
