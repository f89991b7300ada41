package unnamed

/*
 * Hands the first commit's copy's names for media3 on to the served media3 (1.11): ClipFeed.kt
 * builds its player with PlayerBuilder.
 */

/** The served ExoPlayer.Builder under ClipFeed.kt's name. */
typealias PlayerBuilder = androidx.media3.exoplayer.ExoPlayer.Builder
