package unnamed

import android.os.Bundle
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential

/** A Google ID token credential read from its data (GoogleIdSignIn's name for GoogleIdTokenCredential.createFrom). */
object IdTokenData {
    @JvmStatic
    fun fromBundle(data: Bundle): GoogleIdTokenCredential = GoogleIdTokenCredential.createFrom(data)
}
