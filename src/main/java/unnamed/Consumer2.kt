package unnamed

/** A callback that takes one value (the chat's onCursor and onSummary, AddItemAction). */
fun interface Consumer2<T> {
    fun accept(value: T): Any?
}
