package unnamed

/** GoogleIdSignIn's answer when the phone has no Google account to sign in with. */
object SignInUnavailable
