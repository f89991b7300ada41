package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlin.coroutines.Continuation

/**
 * Suspend lambda for several request actions; [variant] selects the body.
 */
class InviteRequestLambda : SuspendLambda {
    val variant: Byte
    val captured: Any?
    var force: Boolean = false
    var extra: Any? = null
    var payload: Any? = null
    var started: Boolean = false
    val owner: Any?
    val secondState: Any?

    constructor(qn1: AppContainer, su: ClipItem, z: Boolean, nx: ClipList2, qt: MutableState, completion: Continuation<Any?>?) : super(2, completion) {
        // Each constructor puts different types in the shared fields: payload is an AppContainer
        // for variants 0 and 2 but a MutableState for variant 1.
        this.variant = 0
        this.payload = qn1
        this.captured = su
        this.force = z
        this.secondState = nx
        this.owner = qt
    }

    constructor(qn1: AppContainer, b: LiveSession, z: Boolean, qt: MutableState, qt1: MutableState, completion: Continuation<Any?>?) : super(2, completion) {
        this.variant = 2
        this.payload = qn1
        this.captured = b
        this.force = z
        this.owner = qt
        this.secondState = qt1
    }

    constructor(z: Boolean, z1: Boolean, cc: CoroutineScope, qt: MutableState, qt1: MutableState, s: SparksPurchaseManager, v: SparksCatalog, completion: Continuation<Any?>?) : super(2, completion) {
        this.variant = 1
        this.started = z
        this.force = z1
        this.extra = cc
        this.owner = qt
        this.payload = qt1
        this.captured = s
        this.secondState = v
    }

    override suspend operator fun invoke(arg: Any?): Any? {
        when (variant.toInt()) {
            0 -> {
                val nx = secondState as ClipList2
                val su = captured as ClipItem
                val a1 = su.id
                val j0 = payload as AppContainer
                val result = runCatching { j0.api.setActive(a1, force) }
                // On success, only the entry with the same id is replaced. If the list no longer
                // holds that id, the result is dropped.
                result.getOrNull()?.let { item ->
                    val index = nx.indexOfFirst { it.id == a1 }
                    if (index >= 0) {
                        nx[index] = ClipItem.copy(nx[index], item.value, 0, item.active, null, 126463)
                    }
                }
                val qt = owner as MutableState
                // On failure, the message is set first. Then the item as it was when this lambda
                // was built is put back, if its id is still in the list.
                result.exceptionOrNull()?.let { e ->
                    ErrorMessages.userFacingErrorMessage(e).also { qt.value = it }
                    // Put the original item back after a failed update.
                    val index = nx.indexOfFirst { it.id == a1 }
                    if (index >= 0) {
                        nx[index] = captured as ClipItem
                    }
                }
            }
            // When started is false, variant 1 does nothing.
            1 -> if (started) {
                FeedUtils.updateState(force, extra as CoroutineScope, owner as MutableState, payload as MutableState, captured as SparksPurchaseManager, secondState as SparksCatalog)
            }
            2 -> {
                val qt = owner as MutableState
                val qt1 = secondState as MutableState
                val result = runCatching {
                    val inv = (captured as LiveSession).item.id
                    (payload as AppContainer).api.setEnabled(inv, force)
                }
                result.exceptionOrNull()?.let { e ->
                    qt.value = !force
                    qt1.value = ErrorMessages.userFacingErrorMessage(e)
                }
            }
        }
        return Unit
    }
}
