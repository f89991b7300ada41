/*
 * Passes room.w to AppHelpers2.runWithTracking when kind is 0, and room.x for any other kind.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class RoomFlowCollector(
    val room: io.livekit.android.room.a,
    val kind: Byte
) {
    suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            0 -> AppHelpers2.runWithTracking(room.w)
            else -> AppHelpers2.runWithTracking(room.x)
        }
    }
}
