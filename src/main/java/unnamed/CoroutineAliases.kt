package unnamed

import kotlinx.coroutines.CoroutineScope

/** The served CoroutineScope under the copy's scrambled name, as the first commit's coroutine bodies cast to it. */
typealias cc1 = CoroutineScope
