package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The boost flow's start, under the name that the boost button's click (RetryTask) calls; the
 * confirm of its prompt (SessionRefreshAction) calls it as FetchStatusHelper.deserializeFromStream.
 * Both pass its eighteen arguments in one order. Moved out of BoostScreens.kt's boost form.
 */
object Options {
    /**
     * Sends the boost of the item (type, id) with the form's budget, bid and hours, paid with
     * earned Sparks too when useEarned, under the form's client id (clientId[0]), as BidParamsWriter
     * writes it; busy while it runs. A boost made opens "boosts"; a refused one leaves its code in
     * failure and its message in error. The form's other values that the click hands on (the
     * context, the limits, the attempts and the loaded Sparks and boosts) are not read here.
     */
    @JvmStatic
    fun start(
        type: String, id: String, useEarned: Boolean, clientId: Array<String>, scope: CoroutineScope,
        budget: InviteCounter, bid: InviteCounter, hours: InviteCounter,
        busy: MutableState<Boolean>, failure: MutableState<String?>, error: MutableState<String?>,
        container: AppContainer, context: Context, navigator: ComposeModifier, limits: BoostKey,
        attempts: InviteCounter, sparks: MutableState<SparksMe?>, activeBoosts: MutableState<Int?>,
    ) {
        busy.value = true
        scope.launch {
            failure.value = null
            error.value = null
            runCatching {
                container.api.startBoost(BidParamsWriter(type, id, budget.count, bid.count, hours.count, useEarned, clientId[0]))
            }.onSuccess { ComposeModifier.navigateTo(navigator, "boosts") }
                .onFailure {
                    error.value = AppHelpers.userFacingErrorMessage(it)
                    failure.value = (it as? ApiException)?.code ?: ""
                }
            busy.value = false
        }
    }
}
