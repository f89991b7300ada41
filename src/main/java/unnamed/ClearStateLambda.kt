package unnamed

/**
 * ClipFeed.kt's dismiss handlers, by kind: 10 closes the comments (the open clip), 11 the comment
 * report (its comment); 12 to 15 close the block, delete, author and report dialogs (their flags).
 */
class ClearStateLambda(private val state: MutableValue<*>, private val kind: Byte) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind.toInt()) {
            10, 11 -> (state as MutableValue<Any?>).value = null
            else -> (state as MutableValue<Boolean>).value = false
        }
    }
}
