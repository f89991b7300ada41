// Stand-in for Media3's HLS module (androidx.media3:media3-exoplayer-hls), which no registry here
// serves. ExoPlayer's DefaultMediaSourceFactory loads HlsMediaSource.Factory by this name for an
// .m3u8 URL. This source reads the playlist (a multivariant playlist's first variant), plays its
// segments one after the other as progressive media, and hands the playlist on as the window's
// HlsManifest, whose media playlist PlayerPollingJob reads for the buffer limits. It does not
// reload a live playlist, switch variants or decrypt.
package androidx.media3.exoplayer.hls

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Timeline
import androidx.media3.common.util.UriUtil
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSourceUtil
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.TransferListener
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import androidx.media3.exoplayer.source.CompositeMediaSource
import androidx.media3.exoplayer.source.ConcatenatingMediaSource2
import androidx.media3.exoplayer.source.ForwardingTimeline
import androidx.media3.exoplayer.source.MediaPeriod
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.upstream.Allocator
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import java.io.IOException

class HlsMediaSource(private val item: MediaItem, private val dataSourceFactory: DataSource.Factory) :
    CompositeMediaSource<Void?>() {

    class Factory(private val dataSourceFactory: DataSource.Factory) : MediaSource.Factory {
        override fun setDrmSessionManagerProvider(provider: DrmSessionManagerProvider) = this
        override fun setLoadErrorHandlingPolicy(policy: LoadErrorHandlingPolicy) = this
        override fun getSupportedTypes() = intArrayOf(C.CONTENT_TYPE_HLS)
        override fun createMediaSource(mediaItem: MediaItem): MediaSource = HlsMediaSource(mediaItem, dataSourceFactory)
    }

    private var segments: MediaSource? = null
    private var manifest: HlsManifest? = null
    private var loadError: IOException? = null

    override fun getMediaItem() = item

    override fun prepareSourceInternal(mediaTransferListener: TransferListener?) {
        super.prepareSourceInternal(mediaTransferListener)
        val playlist = try {
            load(item.localConfiguration!!.uri)
        } catch (e: IOException) {
            loadError = e
            return
        }
        manifest = HlsManifest(playlist)
        val progressive = ProgressiveMediaSource.Factory(dataSourceFactory)
        val builder = ConcatenatingMediaSource2.Builder().setMediaItem(item)
        for ((uri, durationUs) in playlist.segments) {
            builder.add(progressive.createMediaSource(MediaItem.fromUri(uri)), durationUs / 1000L)
        }
        segments = builder.build().also { prepareChildSource(null, it) }
    }

    /** Reads a media playlist; a multivariant playlist is followed to its first variant. */
    private fun load(uri: Uri): HlsMediaPlaylist {
        val source = dataSourceFactory.createDataSource()
        val lines = try {
            source.open(DataSpec(uri))
            String(DataSourceUtil.readToEnd(source)).lines().map { it.trim() }.filter { it.isNotEmpty() }
        } finally {
            source.close()
        }
        if (lines.firstOrNull() != "#EXTM3U") throw IOException("Not an HLS playlist: $uri")
        val variant = lines.indexOfFirst { it.startsWith("#EXT-X-STREAM-INF") }
        if (variant >= 0) {
            return load(UriUtil.resolveToUri(uri.toString(), lines.drop(variant + 1).first { !it.startsWith("#") }))
        }
        var targetDurationUs = 0L
        var nextDurationUs = 0L
        val segments = ArrayList<Pair<Uri, Long>>()
        for (line in lines) {
            when {
                line.startsWith("#EXT-X-TARGETDURATION:") -> targetDurationUs = (line.substringAfter(':').toDouble() * 1e6).toLong()
                line.startsWith("#EXTINF:") -> nextDurationUs = (line.substringAfter(':').substringBefore(',').toDouble() * 1e6).toLong()
                !line.startsWith("#") -> segments.add(UriUtil.resolveToUri(uri.toString(), line) to nextDurationUs)
            }
        }
        if (segments.isEmpty()) throw IOException("The playlist has no segments: $uri")
        return HlsMediaPlaylist(targetDurationUs, segments.sumOf { it.second }, segments)
    }

    override fun maybeThrowSourceInfoRefreshError() {
        loadError?.let { throw it }
        super.maybeThrowSourceInfoRefreshError()
    }

    override fun onChildSourceInfoRefreshed(childSourceId: Void?, mediaSource: MediaSource, newTimeline: Timeline) {
        val manifest = manifest
        refreshSourceInfo(object : ForwardingTimeline(newTimeline) {
            override fun getWindow(windowIndex: Int, window: Window, defaultPositionProjectionUs: Long): Window =
                super.getWindow(windowIndex, window, defaultPositionProjectionUs).also { it.manifest = manifest }
        })
    }

    override fun createPeriod(id: MediaSource.MediaPeriodId, allocator: Allocator, startPositionUs: Long): MediaPeriod =
        segments!!.createPeriod(id, allocator, startPositionUs)

    override fun releasePeriod(mediaPeriod: MediaPeriod) = segments!!.releasePeriod(mediaPeriod)
}
