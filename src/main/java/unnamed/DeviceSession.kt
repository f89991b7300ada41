package unnamed

import kotlinx.serialization.Serializable

/**
 * One device where the account is signed in, as /v1/me/sessions lists it: its name and platform
 * as the device gave them at sign-in, when it was last used (ISO-8601), and whether it is this
 * device.
 */
@Serializable
class DeviceSession(
    val id: String,
    val name: String = "",
    val platform: String? = null,
    val lastUsed: String = "",
    val current: Boolean = false,
)
