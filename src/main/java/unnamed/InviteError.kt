package unnamed

/**
 * A refused invite claim as the claim (InviteClaimTask) puts it into the form's result: its text,
 * and whether the form has nothing left to do (the code's time is over, invites are off, a code
 * was already entered), so that the dialog's OK leaves it. The form reads it as its ClaimResult.
 */
class InviteError(message: String, leave: Boolean) : ClaimResult(leave, message)
