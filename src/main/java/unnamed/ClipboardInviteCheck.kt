package unnamed

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import java.time.Duration
import java.time.Instant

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
    val notifier: CohostSink,
    val inviteCodeState: qt4<String?>,
    val inviteVersionState: ab5,
    continuation: ra1?,
) : dc7(2, continuation), cw2 {
    var code: String? = null
    var source: String? = null
    var label: Byte = 0
    var scope: Any? = null

    override fun o(o: Any?, o1: Any?): Any? {
        val scope = o as cc1?
        return (q(o1 as ra1?, scope) as ClipboardInviteCheck).s(dv7.a)
    }

    override fun q(ra: ra1?, value: Any?): ra1 {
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
        val unit = dv7.a
        val suspended = ec1.COROUTINE_SUSPENDED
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
                fetched = try {
                    l04.O(o)
                    o as InviteStatus?
                } catch (e: Throwable) {
                    m76(e)
                }
            } else if (label.toInt() == 0) {
                l04.O(o)
                if (inviteCode == null || !promptEnabled) {
                    return unit
                }
                // The code and version are recorded before the fetch, so a failed fetch is not
                // retried for the same pair.
                val same = vl3.U(inviteCodeState.value, inviteCode)
                if (same && inviteVersionState.f() == inviteId) {
                    return unit
                }
                inviteCodeState.value = inviteCode
                inviteVersionState.h(inviteId)
                fetched = try {
                    // The label is set before the call so that a resume lands in the label 1
                    // branch.
                    label = 1
                    val response = container.api.get("/v1/invites/me", InviteStatus.serializer(), AuthMode.REQUIRED, this)
                    if (response === suspended) {
                        return suspended
                    }
                    response as InviteStatus?
                } catch (e: Throwable) {
                    m76(e)
                }
            } else {
                // Any other label means a resume without a matching suspension.
                yk1.p("call to 'resume' before 'invoke' with coroutine")
                return null
            }

            // A failed fetch counts as no status and ends the check quietly.
            val status = (if (fetched is m76) null else fetched) as InviteStatus?
            if (status == null) {
                return unit
            }
            val periodDays = status.periodDays
            val user = container.session.auth.currentUser.value
            // The check goes on only while the signed-in user's id matches inviteCode.
            if (!vl3.U(user?.id, inviteCode)) {
                return unit
            }
            val claim = status.claimedInvite
            // Once a code is claimed or can no longer be claimed, a stored link code has no use
            // and is dropped.
            if (claim != null || !status.canClaim) {
                prefs.sharedPreferences.edit().remove("pendingCode").remove("pendingCodeAt").apply()
                return unit
            }
            val shared = prefs.sharedPreferences
            // A pending link code is only used within seven days of being stored.
            val age = System.currentTimeMillis() - shared.getLong("pendingCodeAt", 0L)
            // A missing timestamp reads as 0, so its age is far beyond the window and it is
            // ignored. A negative age, meaning a stored time in the future, is also ignored.
            val pending = if (age >= 0L && age <= 604800000L) {
                ComposableLambdas.normalizeCode(shared.getString("pendingCode", null))
            } else {
                null
            }
            val pair: qa5
            if (pending != null) {
                pair = qa5(pending, "link")
            } else {
                // Without a link code, the prompt is shown at most once per inviteCode.
                if (shared.getBoolean("prompted.$inviteCode", false)) {
                    return unit
                }
                val deadlineText = status.deadline ?: return unit
                val parsed: Any? = try {
                    Instant.parse(deadlineText)
                } catch (e: Throwable) {
                    m76(e)
                }
                val deadline = (if (parsed is m76) null else parsed) as Instant?
                if (deadline == null || periodDays <= 0 ||
                    Duration.between(Instant.now(), deadline).compareTo(Duration.ofDays(periodDays - 1L)) < 0
                ) {
                    return unit
                }
                // The flag is stored before the clipboard is read, so a prompt with no clipboard
                // code still counts as shown.
                shared.edit().putBoolean("prompted.$inviteCode", true).apply()
                val sdk = Build.VERSION.SDK_INT
                var clipboardCode: String? = null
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
                // With no clipboard code, the claim screen opens with a null code and source
                // "manual".
                val origin = if (clipboardCode != null) "clipboard" else "manual"
                pair = qa5(clipboardCode, origin)
            }
            code = pair.X as String?
            source = pair.Y as String?
            val entries = notifier.navigator.currentEntry
            val flow = h06(entries, null)
            val predicate = b7(2, null, 6.toByte())
            // code and source are saved in fields because the locals do not survive the suspension
            // below.
            scope = null
            this.code = code
            this.source = source
            label = 2
            // Suspends until x70.q yields a navigator entry, and the resume continues in the label
            // 2 branch.
            entry = x70.q(flow, predicate, this)
            if (entry === suspended) {
                return suspended
            }
        }
        // Skip navigation when the claim screen is already showing.
        val route = (entry as lv4).Y.Y.f as String?
        if (route == null || !d77.b0(route, "inviteClaim", false)) {
            CohostSink.openRoute(notifier, InviteRoutes.claimRoute(code, source))
            return unit
        }
        return unit
    }

    private fun readClipboardText(systemService: ClipboardManager, sdk: Int): String? {
        val primaryClipDescription: ClipDescription = systemService.primaryClipDescription ?: return null
        // Only plain text or URI-list clips are considered.
        if (!primaryClipDescription.hasMimeType("text/plain") && !primaryClipDescription.hasMimeType("text/uri-list")) {
            return null
        }
        if (sdk >= 33) {
            val extras = primaryClipDescription.extras
            // Clips marked sensitive are never read.
            if (extras != null && extras.getBoolean("android.content.extra.IS_SENSITIVE")) {
                return null
            }
        }
        if (primaryClipDescription.classificationStatus != 3) {
            return null
        }
        // Clips that score below 0.5 from mv.a are skipped.
        if (mv.a(primaryClipDescription) < 0.5f) {
            return null
        }
        var primaryClip: ClipData? = systemService.primaryClip ?: return null
        if (primaryClip!!.itemCount <= 0) {
            primaryClip = null
        }
        if (primaryClip == null) {
            return null
        }
        // Only the first clip item is read.
        val itemAt = primaryClip.getItemAt(0) ?: return null
        val sequence = itemAt.coerceToText(context) ?: return null
        val s2 = sequence.toString()
        return ComposableLambdas.extractCode(s2)
    }
}
