/*
 * Suspend lambda with two constructors that store their arguments into shared fields whose type
 * depends on variant, so invoke casts each field back per variant. Variant 1 forwards its state to
 * FeedUtils.updateState only when started is true. Variant 2 calls setEnabled on the API and, on
 * failure, resets the toggle state and publishes an error message. Any other variant does nothing.
 */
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
    /**
     * Set only by the variant 1 constructor, where it holds the CoroutineScope; stays null for
     * variant 2.
     */
    var extra: Any? = null
    var payload: Any? = null
    var started: Boolean = false
    val owner: Any?
    val secondState: Any?

    // Each constructor puts different types in the shared fields: payload is an AppContainer
    // for variant 2 but a MutableState for variant 1. Variant 0 (a clip turned on or off) moved
    // out to setClipActive.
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
            1 -> if (started) {
                FeedUtils.updateState(force, extra as CoroutineScope, owner as MutableState, payload as MutableState, captured as SparksPurchaseManager, secondState as SparksCatalog)
            }
            2 -> {
                val qt = owner as MutableState
                val qt1 = secondState as MutableState
                // Any exception from the casts or setEnabled is caught here rather than escaping
                // invoke, and is turned into state updates below.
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
