package unnamed

/** Gives the current state when asked (EarningStatusSync asks for the EarningState before each beat). */
fun interface StateProvider {
    fun current(): Any?
}
