/*
 * Runs a resumable state machine that decides whether to open the invite claim route. o builds a
 * fresh copy through q and starts s on it, and s suspends at most twice: first on the invite
 * status request, then on the navigator's first back stack entry. The label field records where a
 * resume continues from, and code and source carry the chosen claim code and its origin across the
 * second suspension. The shared Compose states inviteCodeState and inviteVersionState gate repeat
 * runs, and shared preferences hold the pending link code and the prompt markers keyed by
 * inviteCode.
 */
package unnamed

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.view.textclassifier.TextClassifier
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import java.time.Duration
import java.time.Instant
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

/**
 * Once per account and version, looks up the invite status and, while a code can still be
 * claimed, opens the claim screen with a pending link code or a code taken from the clipboard.
 */
class ClipboardInviteCheck(
    val inviteCode: String?,
    val promptEnabled: Boolean,
    val inviteId: Int,
    val container: AppContainer,
    val prefs: InviteViewModel,
    val context: Context,
    val notifier: ComposeModifier,
    val inviteCodeState: MutableState<String?>,
    val inviteVersionState: MutableIntState,
    continuation: ra1?,
) : dc7(2, continuation), cw2 {
    /**
     * Saved before the label 2 suspension so the resumed call navigates with the same code; it may
     * be null when neither a link nor the clipboard supplied one.
     */
    var code: String? = null
    var source: String? = null
    /**
     * Resume point of s: 0 before any work, 1 while the invite request is outstanding, 2 while
     * waiting for a back stack entry; any other value throws.
     */
    var label: Byte = 0
    /**
     * Set by q from the invoke argument and cleared by s before the second suspension.
     */
    var scope: Any? = null

    /**
     * Each invoke runs s on a new copy from q, so the label and saved fields of this instance are
     * not advanced by the call.
     */
    override fun o(o: Any?, o1: Any?): Any? {
        val scope = o as CoroutineScope?
        return (q(o1 as ra1?, scope) as ClipboardInviteCheck).s(Unit)
    }

    override fun q(ra: ra1?, value: Any?): ra1 {
        // Copies every constructor argument, so the new instance starts at label 0 with empty
        // saved state, chained to the given continuation.
        val copy = ClipboardInviteCheck(
            inviteCode,
            promptEnabled,
            inviteId,
            container,
            prefs,
            context,
            notifier,
            inviteCodeState,
            inviteVersionState,
            ra,
        )
        copy.scope = value
        return copy
    }

    override fun s(o: Any?): Any? {
        val unit = Unit
        val suspended = COROUTINE_SUSPENDED
        val code: String?
        val source: String?
        val entry: Any?
        if (label.toInt() == 2) {
            source = this.source
            code = this.code
            l04.O(o)
            entry = o
        } else {
            val fetched: Any?
            if (label.toInt() == 1) {
                // Here the request has already resumed this object; any throwable raised while
                // taking its result is wrapped in m76 and later read as no status.
                fetched = try {
                    l04.O(o)
                    o as InviteMe?
                } catch (e: Throwable) {
                    m76(e)
                }
            } else if (label.toInt() == 0) {
                l04.O(o)
                // With no invite code, or with prompting turned off, the run ends without touching
                // any state.
                if (inviteCode == null || !promptEnabled) {
                    return unit
                }
                // A second run with the same code and id does nothing, so the request is made once
                // per pair.
                val same = vl3.U(inviteCodeState.value, inviteCode)
                if (same && inviteVersionState.intValue == inviteId) {
                    return unit
                }
                // Recorded before the request, so a failed or empty status is not retried for the
                // same pair.
                inviteCodeState.value = inviteCode
                inviteVersionState.intValue = inviteId
                fetched = try {
                    // Set before the call because the call may resume this object, and that resume
                    // must enter the label 1 branch.
                    label = 1
                    val response = container.api.get("/v1/invites/me", InviteMe.serializer(), RequestPolicy.REQUIRED, this)
                    if (response === suspended) {
                        return suspended
                    }
                    response as InviteMe?
                } catch (e: Throwable) {
                    m76(e)
                }
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }

            // A failed fetch and a null body both end the run here.
            val status = (if (fetched is m76) null else fetched) as InviteMe?
            if (status == null) {
                return unit
            }
            val periodDays = status.claimDays
            val user = container.session.currentUser.value
            // The current user's id, null when no user is signed in, is checked against inviteCode
            // with vl3.U; a false result stops the run.
            if (!vl3.U(user?.id, inviteCode)) {
                return unit
            }
            val claim = status.claim
            // An existing claim or a status that no longer allows claiming clears the stored link
            // code, so it is not offered later.
            if (claim != null || !status.canClaim) {
                prefs.sharedPreferences.edit().remove("pendingCode").remove("pendingCodeAt").apply()
                return unit
            }
            val shared = prefs.sharedPreferences
            // A pending link code is only used within seven days of being stored.
            val age = System.currentTimeMillis() - shared.getLong("pendingCodeAt", 0L)
            // A missing timestamp defaults to 0 and gives a huge age, so the code is dropped; a
            // future timestamp gives a negative age and is dropped too. For example, a code stored
            // 8 days ago has an age of 691200000, above the limit.
            val pending = if (age >= 0L && age <= 604800000L) {
                normalizeCode(shared.getString("pendingCode", null))
            } else {
                null
            }
            val pair: Pair<String?, String>
            // A fresh link code wins over the clipboard and skips both the prompted marker and the
            // deadline check.
            if (pending != null) {
                pair = Pair(pending, "link")
            } else {
                // Without a link code, each inviteCode is prompted at most once from this path.
                if (shared.getBoolean("prompted.$inviteCode", false)) {
                    return unit
                }
                val deadlineText = status.claimDeadline ?: return unit
                val parsed: Any? = try {
                    Instant.parse(deadlineText)
                } catch (e: Throwable) {
                    m76(e)
                }
                // The run stops unless the deadline parses, claimDays is positive and at least
                // claimDays minus one days remain. For example, claimDays 7 needs six or more days
                // left.
                val deadline = (if (parsed is m76) null else parsed) as Instant?
                if (deadline == null || periodDays <= 0 ||
                    Duration.between(Instant.now(), deadline).compareTo(Duration.ofDays(periodDays - 1L)) < 0
                ) {
                    return unit
                }
                // Marked before the clipboard is read, so a failed or empty read still uses up the
                // one prompt.
                shared.edit().putBoolean("prompted.$inviteCode", true).apply()
                val sdk = Build.VERSION.SDK_INT
                var clipboardCode: String? = null
                // The clipboard is read only on API 31 and up; older versions go straight to
                // manual entry.
                if (sdk >= 31) {
                    val systemService = context.getSystemService(ClipboardManager::class.java)
                    if (systemService != null) {
                        val read: Any? = try {
                            readClipboardText(systemService, sdk)
                        } catch (e: Throwable) {
                            m76(e)
                        }
                        clipboardCode = (if (read is m76) null else read) as String?
                    }
                }
                // The source tells the claim route where the code came from; manual always comes
                // with a null code.
                val origin = if (clipboardCode != null) "clipboard" else "manual"
                pair = Pair(clipboardCode, origin)
            }
            code = pair.first
            source = pair.second
            val flow = notifier.currentBackStackEntryFlow
            scope = null
            this.code = code
            this.source = source
            label = 2
            // Suspends until the navigator has an entry, and the resume continues in the label 2
            // branch.
            entry = flow.firstEntry(this)
            if (entry === suspended) {
                return suspended
            }
        }
        // Skip navigation when the claim screen is already showing.
        val route = (entry as NavBackStackEntry).destination.route
        // A destination without a route counts as not being on the claim screen, so it also
        // navigates.
        if (route == null || !route.startsWith("inviteClaim")) {
            ComposeModifier.navigateTo(notifier, InviteRoutes.claimRoute(code, source))
            return unit
        }
        return unit
    }

    /**
     * Returns a code only for a plain text or URI list clip that is not flagged sensitive, has
     * classification status 3 and scores as a URL; only the first item's text is passed to
     * extractCode.
     */
    private fun readClipboardText(systemService: ClipboardManager, sdk: Int): String? {
        val primaryClipDescription: ClipDescription = systemService.primaryClipDescription ?: return null
        if (!primaryClipDescription.hasMimeType("text/plain") && !primaryClipDescription.hasMimeType("text/uri-list")) {
            return null
        }
        // The sensitive extra is checked only on API 33 and up.
        if (sdk >= 33) {
            val extras = primaryClipDescription.extras
            if (extras != null && extras.getBoolean("android.content.extra.IS_SENSITIVE")) {
                return null
            }
        }
        if (primaryClipDescription.classificationStatus != 3) {
            return null
        }
        // Clips that score below 0.5 as a link are skipped.
        if (primaryClipDescription.getConfidenceScore(TextClassifier.TYPE_URL) < 0.5f) {
            return null
        }
        var primaryClip: ClipData? = systemService.primaryClip ?: return null
        // An empty clip is handled like no clip.
        if (primaryClip!!.itemCount <= 0) {
            primaryClip = null
        }
        if (primaryClip == null) {
            return null
        }
        val itemAt = primaryClip.getItemAt(0) ?: return null
        // coerceToText also gives text for URI items, so a uri-list clip can still yield a code.
        val sequence = itemAt.coerceToText(context) ?: return null
        val s2 = sequence.toString()
        return extractCode(s2)
    }
}
