/*
 * Suspends until the holder's resumeWork call returns.
 */
package unnamed

internal suspend fun runWorkerResume(worker: WorkerHolder) {
    worker.resumeWork()
}
