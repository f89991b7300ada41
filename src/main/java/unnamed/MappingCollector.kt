/*
 * Casts each value to AppConfig and emits hasActiveSparks for mode 0, or activeSparksPurchases for
 * any other mode, to upstream. A value that is not an AppConfig fails the cast.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each incoming config and emits the result downstream.
 */
internal class MappingCollector(
    private val upstream: FlowCollector<Any?>,
    private val mapper: SparksPurchaseManager,
    private val mode: Byte
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if(mode == 0.toByte()) {
            val b = mapper.hasActiveSparks(value as AppConfig)
            upstream.emit(b)
        } else {
            val sparks = mapper.activeSparksPurchases(value as AppConfig)
            upstream.emit(sparks)
        }
    }
}
