package unnamed

/** Sparks amounts as the chat's summaries write them (ChatSync). */
object Bits {
    /** "1 Spark", "5 Sparks", "1,200 Sparks". */
    @JvmStatic
    fun formatAmount(amount: Int): String = formatCount(amount) + if (amount == 1) " Spark" else " Sparks"
}
