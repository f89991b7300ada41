package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * The invite state kept on the device, in the preferences "invites": a pending link's code
 * (pendingCode, pendingCodeAt) and, per account, whether its invite prompt was offered
 * (prompted.<id>).
 */
class InviteViewModel(context: Context) {
    val sharedPreferences: SharedPreferences = context.getSharedPreferences("invites", Context.MODE_PRIVATE)
}
