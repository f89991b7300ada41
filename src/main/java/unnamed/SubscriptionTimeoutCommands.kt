/*
 * Turns a subscription count into sharing commands for a shared flow.
 */
package unnamed

/**
 * 依訂閱數量發出共享命令：有訂閱者時發出 START；
 * 否則發出 STOP，等待逾時後再重設回放快取。
 */
class SubscriptionTimeoutCommands(val policy: z37) {
    suspend operator fun invoke(collector: FlowCollector<SharingCommand>, subscriptionCount: Int) {
        val stopTimeout = policy.X

        if (subscriptionCount > 0) {
            collector.emit(SharingCommand.START)
            return
        }

        // delay(0) checks for cancellation before any stop command is emitted.
        delay(0L)
        if (stopTimeout <= 0) {
            collector.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
            return
        }

        collector.emit(SharingCommand.STOP)
        // With a positive timeout, the replay cache is reset only after that wait.
        delay(stopTimeout)
        collector.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
    }
}
