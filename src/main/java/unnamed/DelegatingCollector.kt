/*
 * Wraps a ScopedBlock and, when invoked, runs it with the supplied BlockScope receiver.
 */
package unnamed

class DelegatingCollector(val block: ScopedBlock, val variant: Byte) {
    suspend operator fun invoke(receiver: BlockScope) {
        when (variant) {
            0.toByte() -> block.invoke(receiver)
            else -> block.invoke(receiver)
        }
    }
}
