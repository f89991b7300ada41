/*
 * Starts six startup tasks as async children of the given scope and suspends until all of them
 * have finished. The tasks share the repository, the feed source and several ValueState holders,
 * so what one task writes to those holders can be read by the others while they run.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.joinAll

class StartupLoadCoroutine(
    val repository: AppContainer,
    val feedSource: ObservableValue,
    val client: ValueState,
    val started: ValueState,
    val caseIndex: ValueState,
    val scope: ValueState,
    val dependencies: ValueState,
    val result: ValueState,
    val error: ValueState,
    val loadingState: ValueState,
    val resultState: ValueState,
    val errorState: ValueState,
    val completeState: ValueState,
    val jobIterator: ValueState,
    val coroutineScope: ValueState
) {
    suspend operator fun invoke(launchScope: CoroutineScope) {
        // Starts every startup task at once, then waits for each in turn.
        val progress = launchScope.async(block = StartupLoadTask(repository, feedSource, client, started, caseIndex, null, 2))
        val checkpoint = launchScope.async(block = StartupLoadTask(feedSource, scope, repository, dependencies, result, null, 3))
        val anchor = launchScope.async(block = StartupSyncTask(feedSource, repository, error, loadingState, null))
        val cursor = launchScope.async(block = StateSyncBlock(repository, resultState, errorState, completeState, null, 22))
        // Nothing here orders the three tasks that receive resultState, because each one starts as
        // soon as async is called.
        val queue = launchScope.async(block = StartupSyncTask(resultState, feedSource, repository, jobIterator, null))
        val buffer = launchScope.async(block = RepositoryWatchTask(repository, null, resultState, coroutineScope))
        // joinAll only waits for completion and does not rethrow a task's failure, but a failed
        // async child still cancels its parent scope unless that scope uses a supervisor job.
        listOf(progress, checkpoint, anchor, cursor, queue, buffer).joinAll()
    }
}
