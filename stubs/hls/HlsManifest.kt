// Stand-in for Media3's HLS module (see HlsMediaSource.kt): the manifest a window of an HLS
// source carries, with the members the app reads.
package androidx.media3.exoplayer.hls

class HlsManifest(@JvmField val mediaPlaylist: HlsMediaPlaylist)
