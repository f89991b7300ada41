package unnamed

// The invite claim screen at "inviteClaim?code={code}&via={via}" is the first commit's
// InviteClaimKt.showInviteClaim. Here, what it and the invite check read that the first commit
// lacks: a code as the backend knows it, the claim's outcome that its dialog shows, and the code in
// a clipboard's text.

/**
 * The code as the backend knows it: letters and digits in upper case, dashes and spaces dropped;
 * null unless 6 to 12 of them remain. "abcd-1234" gives "ABCD1234".
 */
fun normalizeCode(code: String?): String? {
    val normalized = code?.filterNot { it == '-' || it.isWhitespace() }?.uppercase() ?: return null
    return if (normalized.length in 6..12 && normalized.all { it in 'A'..'Z' || it in '0'..'9' }) normalized else null
}

/**
 * A refused claim that the form's dialog shows (made as InviteError by the claim, InviteClaimTask):
 * its text, and leave when the form has nothing left to do, so that OK leaves it.
 */
open class ClaimResult(val leave: Boolean, val message: String)

/**
 * The invite code in a text from the clipboard: the text itself, or the last path segment of an
 * invite link (…/i/ABCD1234); null when neither is a code.
 */
fun extractCode(text: String): String? {
    val trimmed = text.trim()
    return normalizeCode(trimmed) ?: normalizeCode(trimmed.substringBefore('?').trimEnd('/').substringAfterLast('/'))
}
