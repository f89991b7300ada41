package unnamed

class PollLoop(activeScope: Thunk) {
	val activeScope: Thunk = activeScope
	suspend fun run(loopJob: FlowEmitter) {
		// отдаёт значения, пока источник не вернёт null
		while (true) {
			// A null ends the loop, so null is never emitted.
			val value: Any? = activeScope.next() ?: break
			loopJob.emit(value)
		}
	}
}
