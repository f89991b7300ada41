package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The destinations added for the next live stream, at most 3 (the capture status card reads them as ACCOUNTS). */
object StreamDestinations {
    private val destinations = MutableStateFlow<List<StreamDestination>>(emptyList())

    @JvmField
    val ACCOUNTS: StateFlow<List<StreamDestination>> = destinations

    /** Adds one; false, and nothing added, when 3 are there already. */
    fun add(destination: StreamDestination): Boolean {
        while (true) {
            val current = destinations.value
            if (current.size >= 3) return false
            if (destinations.compareAndSet(current, current + destination)) return true
        }
    }

    fun remove(destination: StreamDestination) {
        destinations.value = destinations.value - destination
    }
}
