package unnamed

/**
 * The clip page's video view update under the name ClipFeed.kt builds it: the first commit's
 * PlayerAction, whose kind 1 sets the player on the page's PlayerView (which frames the clip at
 * its aspect ratio once the player knows it).
 */
typealias PlayerViewUpdate = PlayerAction
