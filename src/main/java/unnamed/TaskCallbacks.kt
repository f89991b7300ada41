package unnamed

import java.util.concurrent.Executor

/** Where a Play services task's callbacks run (YouTubeAuth.awaitTask): on the thread that completes it. */
object TaskCallbacks {
    @JvmField
    val executor = Executor { it.run() }
}
