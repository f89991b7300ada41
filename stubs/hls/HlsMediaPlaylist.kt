// Stand-in for Media3's HLS module (see HlsMediaSource.kt): a media playlist's target segment
// length and whole length in microseconds, and its segments with their lengths.
package androidx.media3.exoplayer.hls

import android.net.Uri

class HlsMediaPlaylist(
    @JvmField val targetDurationUs: Long,
    @JvmField val durationUs: Long,
    @JvmField val segments: List<Pair<Uri, Long>>,
)
