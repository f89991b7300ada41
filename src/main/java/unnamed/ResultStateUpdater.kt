/*
 * Runs the supplied call and writes the outcome to two states. On success the cast result goes
 * into value and the error is cleared; on failure a user-facing message is set. The two update
 * methods differ only in the type they cast to.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import unnamed.AppHelpers.userFacingErrorMessage

/**
 *一個負責為其呼叫方執行操作的類別，將結果通知給兩個基礎。
 *來自呼叫操作或進行呼叫時顯示使用者可見錯誤訊息的狀態。
 */
class ResultStateUpdater(
    val call: suspend () -> Any?,
    val value: MutableState<Any?>,
    val errorMessage: MutableState<String?>
) {
    suspend fun updateGiveaway(coroutineScope: CoroutineScope) {
        val result = runCatching {
            // A result of another type throws ClassCastException inside runCatching, so it becomes
            // an error message and value stays unchanged.
            call() as Giveaway
        }

        if (result.isSuccess) {
            value.value = result.getOrThrow()
            errorMessage.value = null
        }

        result.exceptionOrNull()?.let {
            errorMessage.value = userFacingErrorMessage(it)
        }
    }

    suspend fun updateSparks(coroutineScope: CoroutineScope) {
        val result = runCatching {
            call() as SparksMeState
        }

        if (result.isSuccess) {
            value.value = result.getOrThrow()
            errorMessage.value = null
        }

        result.exceptionOrNull()?.let {
            errorMessage.value = userFacingErrorMessage(it)
        }
    }

}
