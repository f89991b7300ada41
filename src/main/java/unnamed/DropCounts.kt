package unnamed

import kotlinx.serialization.Serializable

/**
 * A creator drop's "counts" object. No caller reads a count from it (the drop's totals come from
 * GET /v1/drops/{id}/totals); CreatorDropSerializer only compares it with a fresh one, and every
 * instance is equal.
 */
@Serializable
class DropCounts {
    override fun equals(other: Any?): Boolean = other is DropCounts

    override fun hashCode(): Int = 0
}
