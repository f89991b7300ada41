/*
 * Scans the regular codec list for any encoder whose supported types include the HEVC MIME type,
 * matched ignoring case.
 */
package unnamed

import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat

/** Whether the device has an HEVC (H.265) encoder. */
object HevcSupport {
    fun isAvailable(): Boolean =
        runCatching {
            MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos.any { info: MediaCodecInfo ->
                info.isEncoder && info.supportedTypes.any { it.equals(MediaFormat.MIMETYPE_VIDEO_HEVC, ignoreCase = true) }
            }
        }.getOrDefault(false)
}
