package unnamed

import kotlinx.serialization.Serializable

/** A creator drop's "counts" object: the codes uploaded to it (the drop rows' "N uploaded, M left"). */
@Serializable
data class DropCounts(@JvmField val uploaded: Int = 0)
