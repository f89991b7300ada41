// Stand-in for the sync frames of the device's encoders, for the tests: Robolectric's
// ShadowMediaCodec hands each queued frame on with the flags it was queued with and ignores
// setParameters, so no encoded frame would be a key frame. A device's encoder marks them itself,
// and so does this shadow over Robolectric's: of an encoder configured with an I-frame interval
// (MediaFormat.KEY_I_FRAME_INTERVAL, in seconds), the first frame, then one each interval of
// presentation time (every frame at 0, none more when negative), and the next frame after a
// request (PARAMETER_KEY_REQUEST_SYNC_FRAME).
package com.braviza.everycord.device

import android.media.MediaCodec
import android.media.MediaFormat
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaCodec

@Implements(MediaCodec::class)
open class DeviceEncoder : ShadowMediaCodec() {
    private var encoder = false
    private var lastSyncUs = -1L

    @Volatile
    private var syncRequested = false

    @Implementation
    override fun __constructor__(name: String, nameIsType: Boolean, encoder: Boolean) {
        this.encoder = encoder
        super.__constructor__(name, nameIsType, encoder)
    }

    @Implementation
    override fun native_queueInputBuffer(index: Int, offset: Int, size: Int, presentationTimeUs: Long, flags: Int) {
        super.native_queueInputBuffer(index, offset, size, presentationTimeUs, if (isSync(presentationTimeUs, flags)) flags or MediaCodec.BUFFER_FLAG_KEY_FRAME else flags)
    }

    private fun isSync(timeUs: Long, flags: Int): Boolean {
        val format = inputFormat
        if (!encoder || !format.containsKey(MediaFormat.KEY_I_FRAME_INTERVAL) || flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) return false
        val intervalUs = (format.getNumber(MediaFormat.KEY_I_FRAME_INTERVAL)!!.toDouble() * 1_000_000).toLong()
        val sync = syncRequested || lastSyncUs < 0 || intervalUs >= 0 && timeUs - lastSyncUs >= intervalUs
        if (sync) {
            syncRequested = false
            lastSyncUs = timeUs
        }
        return sync
    }

    @Implementation
    protected open fun setParameters(keys: Array<String>, values: Array<Any>) {
        if (MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME in keys) syncRequested = true
    }
}
