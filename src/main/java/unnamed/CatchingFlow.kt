/*
 * Collects in one of eight ways picked by kind, casting action and target to a different type per
 * kind, so a mismatched pair fails with ClassCastException only when collect runs. Kinds 0 and 1
 * run an extra step next to direct collection, giving it a SafeCollector over the downstream that
 * is released on both normal and thrown exit. Kind 2 sends a value from Assertions.check to an
 * ErrorHandler, kind 4 zips an array of flows, and the rest wrap the downstream in a
 * TransformingCollector tagged 4, 7, 8 or 9.
 */
package unnamed

import kotlin.coroutines.coroutineContext

/**
 * Flow whose collection behaviour is chosen by [kind], working on the
 * upstream or action in [action] and the extra value in [target].
 */
class CatchingFlow(
    val action: Any,
    val target: Any,
    val kind: Byte,
) : Flow {

    override suspend fun collect(collector: FlowCollector) {
        val downstream = collector
        when (kind.toInt()) {
            0 -> {
                val ri = target as ReceiveLoop
                try {
                    val ti = action as Handle
                    ti.collect(downstream)
                } catch (e1: Throwable) {
                    // If upstream collection throws, ri still runs with that error through
                    // FeedUtils.invokeSafely and a ThrowingCollector, and the original error is
                    // then rethrown.
                    val wk = ThrowingCollector(e1)
                    FeedUtils.invokeSafely(wk, ri, e1)
                    throw e1
                }
                val h0 = SafeCollector(downstream, coroutineContext)
                try {
                    // Reached only when upstream finished without throwing, so ri gets a null
                    // cause here.
                    ri.invoke(h0, null)
                } catch (e: Throwable) {
                    h0.releaseIntercepted()
                    throw e
                }
                h0.releaseIntercepted()
            }
            1 -> {
                val s = action as AnimateToTargetBlock
                val h0 = SafeCollector(downstream, coroutineContext)
                try {
                    s.invoke(h0)
                } catch (e: Throwable) {
                    h0.releaseIntercepted()
                    throw e
                }
                h0.releaseIntercepted()
                // The target step runs after the action, and only if the action returned without
                // throwing.
                val h = target as h47
                h.a(downstream)
            }
            2 -> {
                val yo = action as CatchingFlow
                val e = Assertions.check(yo, downstream)
                if (e != null) {
                    val ci = target as ErrorHandler
                    ci.invoke(downstream, e)
                }
            }
            3 -> {
                (action as SwitchLambda).collect(TransformingCollector(downstream, target, 4))
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val ros = action as Array<Flow>
                RequestPolicy.zip(downstream, ArrayFactories.NULLS, CombineEmitLambda(null, target as CombineTransform), ros)
            }
            5 -> {
                (action as Flow).collect(TransformingCollector(downstream, target, 7))
            }
            6 -> {
                (action as ObservableValue).collect(TransformingCollector(downstream, target, 8))
            }
            else -> {
                (action as ObservableValue).collect(TransformingCollector(downstream, target, 9))
            }
        }
    }
}
