package unnamed

/**
 * The Twitch sign-in's store: the state that a sign-in started with and the token that its
 * callback brought (DeepLinkHandler). The app graph sets it.
 */
object TwitchAuth {
    lateinit var store: SecureStore
}
