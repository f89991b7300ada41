/*
 * Runs one room job with the same two arguments: a zero count starts a connect, and any other
 * count starts a reconnect.
 */
package unnamed

class RoomConnectWork(needsReconnect: ReconnectFlag, didBeginConnect: io.livekit.android.room.a, timeoutCount: Byte) {
	val needsReconnect: ReconnectFlag = needsReconnect
	val didBeginConnect: io.livekit.android.room.a = didBeginConnect
	val timeoutCount: Byte = timeoutCount

	suspend fun run() {
		if (timeoutCount == 0.toByte()) {
			RoomJobs.connect(needsReconnect, didBeginConnect)
		} else {
			RoomJobs.reconnect(needsReconnect, didBeginConnect)
		}
	}
}
