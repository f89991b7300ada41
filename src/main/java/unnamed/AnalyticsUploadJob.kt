package unnamed

import android.os.Build
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import java.util.Locale

/**
 * The variant picks the branch. Owner and target are cast to what that branch expects, and a
 * mismatch throws.
 */
internal suspend fun runAnalyticsUpload(
    session: SessionHolder,
    includeDeviceInfo: Boolean,
    owner: Any,
    target: Any,
    variant: Int,
    appConfig: AppConfig,
): Any? =
    when (variant) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            session.repository().syncAsync(target as LinkedHashSet<String>, includeDeviceInfo)
                .await()
        }
        1 -> {
            // True emits to the active events, false to the inactive ones.
            val qs = if (includeDeviceInfo) (owner as ReceiveLoop).activeEvents else (owner as ReceiveLoop).inactiveEvents
            qs.emit(target as EventPayload)
            Unit
        }
        2 -> {
            @Suppress("UNCHECKED_CAST")
            (owner as Animatable<Float, *>).animateTo(
                if (includeDeviceInfo) 1f else 0.8f,
                target as AnimationSpec<Float>,
            )
            Unit
        }
        else -> {
            // Upload failures are ignored.
            runCatching {
                sendClientInfo(
                    appConfig.client,
                    if (includeDeviceInfo) {
                        // Device details are sent only when includeDeviceInfo is true; otherwise
                        // null is passed.
                        mapOf(
                            "appVersion" to "1.0",
                            "appBuild" to "4",
                            "deviceModel" to sanitizeValue(Build.MODEL),
                            "osVersion" to "Android ${Build.VERSION.RELEASE}",
                            "locale" to sanitizeValue(Locale.getDefault().toLanguageTag()),
                        )
                    } else null,
                )
            }
            Unit
        }
    }
