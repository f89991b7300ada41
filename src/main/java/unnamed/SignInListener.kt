package unnamed

/**
 * Told when an account has signed in and its session is saved.
 */
fun interface SignInListener {
    fun onSignedIn()
}
