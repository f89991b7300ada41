/*
 * Performs one pager move chosen by actionType: 0 jumps to the first page, while 1 and 2 step back
 * or forward one page only when that page exists. Any other value runs a scroll with
 * StopScrollBlock.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class PagerScrollAction(
    val pager: Pager,
    val actionType: Byte
) {
    suspend fun invoke(scope: CoroutineScope) {
        when (actionType.toInt()) {
            0 -> Pager.scrollToPage(pager, 0)
            1 -> {
                val k = pager.currentPage()
                if (k - 1 >= 0) {
                    Pager.scrollToPage(pager, pager.currentPage() - 1)
                }
            }
            2 -> {
                val k2 = pager.currentPage()
                if (k2 + 1 < pager.pageCount()) {
                    Pager.scrollToPage(pager, pager.currentPage() + 1)
                }
            }
            else -> Pager.scroll(pager, ScrollPriority.Default, StopScrollBlock(2, null))
        }
    }
}
