package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withContext

/*
 * The copy's names for kotlinx.coroutines and Compose runtime types that Kotlin files name, handed on
 * to the served ones (see CoroutineNames.java for the Java side).
 */

/** The served Channel under the copy's name. */
interface Pipeline<E> : Channel<E>

/** A served Channel as a Pipeline: every member is the served channel's. */
private class PipelineHandle<E>(served: Channel<E>) : Pipeline<E>, Channel<E> by served

/** The served Channel(capacity, onBufferOverflow, onUndeliveredElement) with the copy's defaults mask. */
object ChannelFactory {
    @JvmStatic
    fun <E> create(capacity: Int, onBufferOverflow: BufferOverflow?, onUndeliveredElement: ((E) -> Unit)?, defaults: Int): Pipeline<E> {
        val size = if (defaults and 1 != 0) Channel.RENDEZVOUS else capacity
        val overflow = if (defaults and 2 != 0 || onBufferOverflow == null) BufferOverflow.SUSPEND else onBufferOverflow
        val undelivered = if (defaults and 4 != 0) null else onUndeliveredElement
        return PipelineHandle(Channel(size, overflow, undelivered))
    }
}

/** The served SnapshotStateMap (mutableStateMapOf's map) under the copy's name. */
typealias ObservableMap<K, V> = SnapshotStateMap<K, V>

/** The served withContext under the copy's name: [block] run in [context], its result returned. */
object CoroutineRunner {
    suspend fun <T> runIn(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)
}

/** The served main dispatcher under the copy's name (exportClip runs Transformer on it). */
object UiDispatcher {
    val dispatcher: CoroutineContext get() = Dispatchers.Main
}

/** The served IO dispatcher under the copy's name (its INSTANCE, as the copy reads it). */
class WorkDispatcher private constructor() {
    companion object {
        val INSTANCE: CoroutineContext get() = Dispatchers.IO
    }
}
