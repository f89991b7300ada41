package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.currentComposer
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

// The supporter badge and style: the settings of LiveFeatureContent's default kind ("Show
// supporter badge", "Animate my style for others", "Name color"), shown on the Sparks home where
// ComposeRenderer kind 15 shows the level, and SupporterBadges' TierBadge and TierLabel on the
// served Compose for the live chat's rows, with the chat's spark effect (ChatEventReducer's
// SparkEffect) on a message. The settings are the first commit's LiveFeatureContent default kind,
// composed here; the first commit has no request for them (SupporterToggleAction is missing, and
// so are ToggleTask's and SelectionTask's bodies), so the call is this app's guess: one setting a
// PATCH /v1/sparks/me, served by stubs/backend.py.

/** The supporter tiers' names and colours, moved out of SupporterBadges. */
object SupporterTiers {
    /** The name colours (light theme, dark theme) that tierColor picks by the theme; keys are colorKey's. */
    @JvmField
    val accentColors: Map<String, Pair<Long, Long>> = mapOf(
        "amber" to Pair(4288892678L, 4294293565L), "orange" to Pair(4290330123L, 4294677052L),
        "copper" to Pair(4287774734L, 4292256363L), "pink" to Pair(4290648157L, 4294210230L),
        "magenta" to Pair(4288814255L, 4293425657L), "purple" to Pair(4286456526L, 4290807036L),
    )

    /** The tier labels' colours; an unknown tier finds none. */
    @JvmField
    val tierColors: Map<String, Pair<Long, Long>> = mapOf(
        "supporter" to Pair(4288892678L, 4294293565L), "bronze" to Pair(4288295954L, 4292907354L),
        "silver" to Pair(4284443516L, 4289377472L), "gold" to Pair(4287257088L, 4293112641L),
    )

    /** Matching is case-sensitive. A null or unrecognised tier yields an empty label. */
    @JvmStatic
    fun tierDisplayName(tier: String?): String = when (tier) {
        "bronze" -> "Bronze"
        "silver" -> "Silver"
        "supporter" -> "Supporter"
        "gold" -> "Gold"
        else -> ""
    }

    /** tierColor: the pair's ARGB colour for the theme, or null (the caller then takes the theme's). */
    @JvmStatic
    fun tierColor(colors: Pair<Long, Long>?, dark: Boolean): Long? = colors?.let { if (dark) it.second else it.first }

    /**
     * TierBadge's name colour (its callers give no explicit one): the tier's accent, "amber" when
     * colorKey is null; null without a tier or for an unknown accent key (the theme's text colour).
     */
    @JvmStatic
    fun nameColor(tier: BadgeTier?, dark: Boolean): Long? = tier?.let { tierColor(accentColors[it.colorKey ?: "amber"], dark) }
}

/** SparksMeState's supporter fields, as GET /v1/sparks/me gives them. */
val SparksMe.supporter: BadgeTier?
    get() = (json["supporter"] as? JsonObject)?.let {
        BadgeTier(it.text("tier"), null, it.text("colorKey"))
    }

/** Null until the account has chosen (SparksSupportContent then asks on the first send). */
val SparksMe.showBadge: Boolean? get() = (json["showBadge"] as? JsonPrimitive)?.booleanOrNull

val SparksMe.perksVisible: Boolean
    get() = ((json["perks"] as? JsonObject)?.get("visible") as? JsonPrimitive)?.booleanOrNull ?: false

private fun JsonObject.text(key: String): String? = (get(key) as? JsonPrimitive)?.contentOrNull

/** One supporter setting (showBadge, animateStyle or nameColor); the account's Sparks as saved. */
suspend fun ApiClient.updateSupporterStyle(key: String, value: JsonElement): SparksMe = SparksMe(
    JsonConfig.json.parseToJsonElement(request("PATCH", "/v1/sparks/me", JsonObject(mapOf(key to value)), RequestPolicy.REQUIRED)).jsonObject,
)

/**
 * The supporter badge and style on the Sparks home: the level as ComposeRenderer kind 15 shows it,
 * then the first commit's LiveFeatureContent default kind (its settings' rows and saves).
 */
@Composable
fun SupporterStyleSection() {
    val container = appContainer(LocalContext.current)
    val scope = rememberCoroutineScope()
    val catalog = container.appConfig.collectAsState().value.sparks
    // The account as SparksMeState: the piece's saves put the account they get back here.
    val me = remember { mutableStateOf<Any?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(Unit) {
        runCatching { me.value = container.api.fetchSparksMe().state() }
            .onFailure { error.value = AppHelpers.userFacingErrorMessage(it) }
    }
    val account = me.value as? SparksMeState ?: run { ErrorBanner(error.value); return }
    val colors = LocalAppColors.current
    // ComposeRenderer kind 15's level: the tier's label, and the next tier with the progress to it.
    account.supporter?.let {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Your level ", color = colors.textSecondary)
            TierLabel(it.tier)
        }
    }
    account.nextLevel?.let { next ->
        Text(SupporterTiers.tierDisplayName(next.tier) + " at " + SparkText.count(next.threshold) + " sent",
            color = colors.textMuted, style = LocalAppTypography.current.caption)
        // TaskDispatcher kind 11 (SupporterLevelProgress): the Sparks sent over the threshold, held to 0..1.
        val progress = remember(account, next) { SupporterLevelProgress(account, next) }
        LinearProgressIndicator({ progress.invoke() as Float },
            Modifier.fillMaxWidth().padding(top = 4.dp))
    }
    SectionCard {
        // The first commit's LiveFeatureContent default kind: "Show supporter badge", "Animate my
        // style for others" and, for a supporter with the catalog loaded, "Name color" from a menu.
        LiveFeatureContent(5.toByte(), container, scope, StateHandle.of(me), StateHandle.of(error), account, catalog)
            .invoke(UiHandles.scope(this, currentComposer), Composer.of(currentComposer), 0)
        ErrorBanner(error.value)
    }
}

/** The tier's name on its colour, else on the theme's Sparks colour: SupporterBadges.TierLabel. */
@Composable
fun TierLabel(tier: String?) {
    SupporterBadges.TierLabel(tier, Composer.of(currentComposer) as ox2, 0)
}

/**
 * A chat message's row: the author's name in their badge's name color (TierBadge), the text, the
 * Sparks sent with it, the tier label, and the spark effect while ChatEventReducer keeps one.
 */
@Composable
fun ChatMessageRow(message: ShareItem, effect: SparkEffect?, modifier: Modifier) {
    val badge = message.author.badge
    val nameColor = SupporterTiers.nameColor(badge, ColorLocals.COLORS.current.isDark)?.let { Color(it) } ?: Color.Unspecified
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        if (effect != null) {
            Text(if (effect.gold) "✦✦" else "✦", color = LocalAppColors.current.highlight, fontWeight = FontWeight.Bold)
            Spacer(Modifier.width(4.dp))
        }
        Text(
            buildAnnotatedString {
                withStyle(SpanStyle(color = nameColor, fontWeight = if (badge != null) FontWeight.SemiBold else null)) {
                    append(message.author.displayName().ifBlank { "Viewer" })
                }
                append(": " + message.text)
            },
            Modifier.weight(1f, fill = false),
        )
        message.spark?.let {
            Spacer(Modifier.width(6.dp))
            Text(SparkText.count(it.amount), color = LocalAppColors.current.highlight, fontWeight = FontWeight.SemiBold)
        }
        if (badge != null && SupporterTiers.tierDisplayName(badge.tier).isNotEmpty()) {
            Spacer(Modifier.width(4.dp))
            TierLabel(badge.tier)
        }
    }
}

/** One supporter setting saved (ToggleTask's and SelectionTask's request): the account as SparksMeState. */
suspend fun saveSupporterStyle(container: AppContainer, key: String, value: JsonElement): SparksMeState =
    container.api.updateSupporterStyle(key, value).state()

/**
 * Saves "Show supporter badge" for the Java UI's toggle (SupporterToggleAction): a PATCH
 * /v1/sparks/me of its one key; the account comes back as SparksMeState, or the error shows
 * (ResultStateUpdater.updateSparks).
 */
suspend fun saveSupporterSetting(
    container: AppContainer,
    key: String,
    value: JsonElement,
    account: unnamed.MutableState<Any?>,
    error: unnamed.MutableState<String?>,
    scope: kotlinx.coroutines.CoroutineScope,
) = ResultStateUpdater({ saveSupporterStyle(container, key, value) }, account, error).updateSparks(scope)
