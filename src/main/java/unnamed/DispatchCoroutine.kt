/*
 * Runs one of several data loaders chosen by the variant byte given at construction, passing each
 * the same app container, accounts state and validation result state. Several variants share a
 * loader (0 and 1, 3 and 4), and variants 7 and 8 clear the accounts state before loading.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class DispatchCoroutine(
    private val appContainer: AppContainer,
    private val accountsState: androidx.compose.runtime.MutableState<List<unnamed.ServerEndpoint>?>,
    private val validationResultState: androidx.compose.runtime.MutableState<unnamed.ValidationErrorResult?>,
    private val variant: Byte
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // The byte is widened to Int, so every value outside 0..9, including any negative byte,
        // takes the else branch and calls loadUsers.
        when (variant.toInt()) {
            0 -> AppUiUtil.fetchSessions(appContainer, accountsState, validationResultState)
            1 -> AppUiUtil.fetchSessions(appContainer, accountsState, validationResultState)
            2 -> AppUiUtil.fetchSparkBalance(appContainer, accountsState, validationResultState)
            3 -> unnamed.FetchStatusHelper.fetchStatus(appContainer, accountsState, validationResultState)
            4 -> unnamed.FetchStatusHelper.fetchStatus(appContainer, accountsState, validationResultState)
            5 -> unnamed.ApiRoutes.fetchRecordings(appContainer, accountsState, validationResultState)
            6 -> unnamed.SearchFunctionsKt.mergeResults(appContainer, accountsState, validationResultState)

            7 -> {
                val tabs = unnamed.SearchFunctionsKt.tabLabels
                // Setting the list to null before loading is what sets this case apart from
                // variant 9, which calls loadSearchPages without clearing; observers of
                // accountsState see null until the loader writes a new value.
                accountsState.value = null
                unnamed.SearchFunctionsKt.loadSearchPages(appContainer, accountsState, validationResultState)
            }

            8 -> {
                val tabs = unnamed.SearchFunctionsKt.tabLabels
                // Likewise differs from the else branch only by clearing accountsState before
                // loadUsers runs.
                accountsState.value = null
                unnamed.SearchFunctionsKt.loadUsers(appContainer, accountsState, validationResultState)
            }
            9 -> unnamed.SearchFunctionsKt.loadSearchPages(appContainer, accountsState, validationResultState)
            else -> unnamed.SearchFunctionsKt.loadUsers(appContainer, accountsState, validationResultState)
        }
    }
}
