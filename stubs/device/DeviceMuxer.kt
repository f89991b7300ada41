// Stand-in for the device's MP4 muxer, for the tests: Robolectric's shadow of MediaMuxer appends
// the samples with no container, so a recording would be no MP4. This shadow hands each call on to
// Media3's MediaMuxerCompat (Media3's own MP4 muxer behind MediaMuxer's calls), which writes a real
// MP4 of the samples' times. The codecs' stand-in (Robolectric's ShadowMediaCodec) gives its samples
// no codec config, which an MP4's tracks need: a video track without one is written as H.263, which
// needs none (as stubs/device/TransformerCodecs.kt does), and AAC gets the AAC-LC config of its rate
// and channels. Once the file is written, it tells the device's media reader (Robolectric's
// ShadowMediaMetadataRetriever) what a device's reads from it: whether it holds video (from its
// first key frame on, which is where Media3's muxer starts a video track), its length from the
// first sample to the last, and the video's size and rotation.
package com.braviza.everycord.device

import android.media.MediaCodec
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.media.MediaMuxer
import androidx.media3.extractor.AacUtil
import androidx.media3.muxer.MediaMuxerCompat
import java.nio.ByteBuffer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaMetadataRetriever

@Implements(MediaMuxer::class)
open class DeviceMuxer {
    private lateinit var muxer: MediaMuxerCompat
    private lateinit var path: String
    private var video: MediaFormat? = null
    private var videoTrack = -1
    private var hasVideo = false
    private var rotation = 0
    private var firstUs = Long.MAX_VALUE
    private var lastUs = Long.MIN_VALUE

    @Implementation
    protected open fun __constructor__(path: String, format: Int) {
        this.path = path
        muxer = MediaMuxerCompat(path, MediaMuxerCompat.OUTPUT_FORMAT_MP4)
    }

    @Implementation
    protected open fun addTrack(given: MediaFormat): Int {
        val format = MediaFormat(given)
        val mime = format.getString(MediaFormat.KEY_MIME)!!
        if (!format.containsKey("csd-0") && mime.startsWith("video/")) {
            format.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_H263)
        }
        if (!format.containsKey("csd-0") && mime == MediaFormat.MIMETYPE_AUDIO_AAC) {
            val config = AacUtil.buildAacLcAudioSpecificConfig(format.getInteger(MediaFormat.KEY_SAMPLE_RATE), format.getInteger(MediaFormat.KEY_CHANNEL_COUNT))
            format.setByteBuffer("csd-0", ByteBuffer.wrap(config))
        }
        val track = muxer.addTrack(format)
        if (mime.startsWith("video/")) {
            video = given
            videoTrack = track
        }
        return track
    }

    @Implementation
    protected open fun setOrientationHint(degrees: Int) {
        rotation = degrees
        muxer.setOrientationHint(degrees)
    }

    @Implementation
    protected open fun start() = muxer.start()

    @Implementation
    protected open fun writeSampleData(track: Int, data: ByteBuffer, info: MediaCodec.BufferInfo) {
        hasVideo = hasVideo || track == videoTrack && info.flags and MediaCodec.BUFFER_FLAG_KEY_FRAME != 0
        firstUs = minOf(firstUs, info.presentationTimeUs)
        lastUs = maxOf(lastUs, info.presentationTimeUs)
        muxer.writeSampleData(track, data, info)
    }

    @Implementation
    protected open fun stop() {
        muxer.stop()
        fun tell(key: Int, value: Any) = ShadowMediaMetadataRetriever.addMetadata(path, key, value.toString())
        if (lastUs >= firstUs) tell(MediaMetadataRetriever.METADATA_KEY_DURATION, (lastUs - firstUs) / 1000)
        val format = video?.takeIf { hasVideo } ?: return
        tell(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes")
        tell(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, format.getInteger(MediaFormat.KEY_WIDTH))
        tell(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, format.getInteger(MediaFormat.KEY_HEIGHT))
        tell(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, rotation)
    }

    @Implementation
    protected open fun release() = muxer.release()
}
