// Stand-in for the device's MP4 muxer, for the tests: Robolectric's shadow of MediaMuxer appends
// the samples with no container, so a recording would be no MP4. This shadow hands each call on to
// Media3's MediaMuxerCompat (Media3's own MP4 muxer behind MediaMuxer's calls), which writes a real
// MP4 of the samples' times. The codecs' stand-in (Robolectric's ShadowMediaCodec) gives its samples
// no codec config, which an MP4's tracks need: a video track without one is written as H.263, which
// needs none (as stubs/device/TransformerCodecs.kt does), and AAC gets the AAC-LC config of its rate
// and channels.
package com.braviza.everycord.device

import android.media.MediaCodec
import android.media.MediaFormat
import android.media.MediaMuxer
import androidx.media3.extractor.AacUtil
import androidx.media3.muxer.MediaMuxerCompat
import java.nio.ByteBuffer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(MediaMuxer::class)
open class DeviceMuxer {
    private lateinit var muxer: MediaMuxerCompat

    @Implementation
    protected open fun __constructor__(path: String, format: Int) {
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
        return muxer.addTrack(format)
    }

    @Implementation
    protected open fun setOrientationHint(degrees: Int) = muxer.setOrientationHint(degrees)

    @Implementation
    protected open fun start() = muxer.start()

    @Implementation
    protected open fun writeSampleData(track: Int, data: ByteBuffer, info: MediaCodec.BufferInfo) = muxer.writeSampleData(track, data, info)

    @Implementation
    protected open fun stop() = muxer.stop()

    @Implementation
    protected open fun release() = muxer.release()
}
