package unnamed

/** The feed pager's state when none is saved: at the start page, its count read from pageCount. */
class PagerStateInit(private val startPage: Int, private val pageCount: () -> Int) : () -> Any? {
    override fun invoke(): Any? = ClipPagerState(startPage, pageCount)
}
