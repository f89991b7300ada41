package unnamed

/**
 * The signed-in state and the viewer id that UserStreamsLoader reads before it counts a view of
 * a profile.
 */
object ChatRepository {
    /** Whether an account is signed in: the session holds its user. */
    fun isSignedIn(container: AppContainer): Boolean = container.session.currentUser.value != null

    /**
     * The day's viewer id (ViewerIdStore: a stored id of today, else a fresh one stored) when
     * [create] is true; else only the stored one, null when there is none.
     */
    fun viewerToken(container: AppContainer, create: Boolean): String? {
        val store = container.viewerIdStore
        if (create) {
            return store.viewerId
        }
        return (store.context.prefs as android.content.SharedPreferences).getString("viewerId", null)
    }
}
