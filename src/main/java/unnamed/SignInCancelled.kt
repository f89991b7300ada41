package unnamed

/** GoogleIdSignIn's answer when the user backs out of Google's account picker. */
object SignInCancelled
