package unnamed

/**
 * Yields the ids held by [owner]: the explicit ids first, then the set bits of each
 * 64-bit word as offsets from [IdRangeOwner.base].
 *
 * @param owner The IdRangeOwner to yield IDs from.
 */
suspend fun SequenceScope<Long>.emitIds(owner: IdRangeOwner) {
    val lowBits = owner.lowBits
    val base = owner.base
    val highBits = owner.highBits
    owner.ids?.let {
        for (id in it) { yield(id) }
    }
    // Bit i of highBits yields base + i; bit i of lowBits yields base + 64 + i, so lowBits bit 3
    // gives base + 67.
    repeat(64) { i ->
        if ((highBits and (1L shl i)) != 0L) {
            yield(base + i)
        }
    }
    repeat(64) { i ->
        if ((lowBits and (1L shl i)) != 0L) {
            yield(base + i + 64)
        }
    }
}
