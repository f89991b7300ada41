package unnamed

/** GoogleIdSignIn's answer when the sign-in fails: the message the sign-in screen shows. */
class SignInFailure(@JvmField val message: String)
