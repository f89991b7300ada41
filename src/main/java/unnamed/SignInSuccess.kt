package unnamed

/** GoogleIdSignIn's answer when Google hands over an account: its ID token, for the backend. */
class SignInSuccess(@JvmField val idToken: String)
