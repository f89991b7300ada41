/*
 * Runs one of four suspending actions chosen by variant, casting owner and target to the types
 * that branch needs; includeDeviceInfo is reused as each branch's flag.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec

internal suspend fun runAnalyticsUpload(
    session: SessionHolder,
    includeDeviceInfo: Boolean,
    owner: Any,
    target: Any,
    variant: Int,
    appConfig: AppConfig,
): Any? =
    when (variant) {
        // Waits for the repository sync of the target string set and returns its result.
        0 -> {
            @Suppress("UNCHECKED_CAST")
            session.repository().syncAsync(target as LinkedHashSet<String>, includeDeviceInfo)
                .await()
        }
        1 -> {
            val qs = if (includeDeviceInfo) (owner as ReceiveLoop).activeEvents else (owner as ReceiveLoop).inactiveEvents
            qs.emit(target as EventPayload)
            Unit
        }
        // Animates to 1 when the flag is set, otherwise to 0.8.
        2 -> {
            @Suppress("UNCHECKED_CAST")
            (owner as Animatable<Float, *>).animateTo(
                if (includeDeviceInfo) 1f else 0.8f,
                target as AnimationSpec<Float>,
            )
            Unit
        }
        else -> {
            // The client info upload, moved to uploadClientInfo (ClientInfo.kt).
            uploadClientInfo(appConfig.client, includeDeviceInfo)
            Unit
        }
    }
