/*
 * Waits a fixed delay, sends the event to the sink, then stores the same event in one of the
 * target's two slots.
 */
package unnamed

class DelayedAssign(context: EventSink, delayMs: UiEvent, showAniDelay: EventTarget, timerHandle: Byte) {
	val context: EventSink = context
	val delayMs: UiEvent = delayMs
	val showAniDelay: EventTarget = showAniDelay
	val timerHandle: Byte = timerHandle
	suspend fun run() {
		InviteStateProvider.pause(Delays.eventDelayMs)
		context.send(delayMs)
		// A zero flag selects the primary slot; any other value selects the secondary slot.
		if (timerHandle == 0.toByte()) {
			showAniDelay.primaryEvent = delayMs
		} else {
			showAniDelay.secondaryEvent = delayMs
		}
	}
}
