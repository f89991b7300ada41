package unnamed

/**
 * Sparks amounts as the chat's summaries write them (ChatSync); and the copy's Bits of the Compose
 * runtime, the changed flags of a restarted group (the served updateChangedFlags).
 */
object Bits {
    /** "1 Spark", "5 Sparks", "1,200 Sparks". */
    @JvmStatic
    fun formatAmount(amount: Int): String = formatSparks(amount)

    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = RecomposeScope.updateChangedFlags(flags)

    @JvmStatic
    fun toChangedFlags(flags: Int): Int = RecomposeScope.updateChangedFlags(flags)

    @JvmStatic
    fun changedFlags(flags: Int): Int = RecomposeScope.updateChangedFlags(flags)
}
