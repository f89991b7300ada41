/*
 * Runs a suspending block while holding a mutex and releases it in a finally block, even when the
 * block throws. The try variant does not wait: it passes the block whether the mutex was taken.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class ScopedLock(name: String) {
    @JvmField
    val mutex = Checks2.createMutex()

    @JvmField
    val counter = AtomicBox(4.toByte())

    @JvmField
    val dispatcher: PermitDispatcher = PermitDispatcher(PermitBuffer(2, null, 3.toByte()), 4.toByte())

    val count: Int?
        get() = (counter.value as AtomicInteger).get()

    suspend fun withPermit(
        action: suspend () -> Any?
    ): Any? {
        // Suspends until the mutex is free; the action runs only while the mutex is held.
        mutex.acquire()
        try {
            return action()
        } finally {
            mutex.release(null)
        }
    }

    suspend fun withTryPermit(
        block: suspend (Boolean) -> Any?
    ): Any? {
        val acquired = mutex.tryAcquire()
        try {
            return block(acquired)
        } finally {
            // Only release what was actually acquired.
            if (acquired) {
                mutex.release(null)
            }
        }
    }
}
