package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The destinations added for the next live stream, at most 3 (the capture status card reads them as ACCOUNTS). */
object StreamDestinations {
    /** The most destinations that one live stream takes. */
    const val MAX = 3

    private val destinations = MutableStateFlow<List<ConnectedService>>(emptyList())

    @JvmField
    val ACCOUNTS: StateFlow<List<ConnectedService>> = destinations

    /** Adds one; false, and nothing added, when 3 are there already. */
    fun add(destination: ConnectedService): Boolean {
        while (true) {
            val current = destinations.value
            if (current.size >= MAX) return false
            if (destinations.compareAndSet(current, current + destination)) return true
        }
    }

    fun remove(destination: ConnectedService) {
        destinations.value = destinations.value - destination
    }
}
