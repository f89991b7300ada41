/*
 * Runs a ReceiveLoop, handed this holder, in a coroutine scope built from the client config's
 * context plus an ExceptionHandler, and starts it at construction. close cancels that scope.
 * awaitTimeout lets a caller wait on a DeferredResult that is reachable through collectors.
 */
package unnamed

import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

internal class ClientScopeHolder(
    client: ClientContext,
    name: String
) : AutoCloseable {
    val scope = CoroutineScope(
        (client.config as ClientConfig).context +
                ExceptionHandler(client.errorReporter as ErrorReporter)
    )

    val collectors = CopyOnWriteArrayList<DeferredResult>()

    init {
        scope.launch(
            block = ReceiveLoop(
                client,
                name,
                this
            )
        )
    }

    /**
     * Returns true only if await yields a non-null value within timeMills. A timeout gives null
     * and so false, and in both cases the entry is then removed from collectors.
     */
    suspend fun awaitTimeout(timeMills: Long): Boolean {
        val res = DeferredResult()
        collectors.add(res)
        val contents = withTimeoutOrNull(timeMills) {
            res.await()
        }
        collectors.remove(res)
        return contents != null
    }

    override fun close() {
        scope.cancel(null)
    }
}
