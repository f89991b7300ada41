package unnamed

/**
 * The output of a capture (the first commit's VideoPlan, the encoder's plan) on a screen of the given size: the settings' short side (never more
 * than the screen's, nor than a Live Now ingest's maxHeight), the screen's aspect ratio, both
 * sides even, standing as the orientation mode says (AUTOMATIC follows the screen). Without a set
 * bitrate, a tenth of a bit for each pixel of each frame, times the size percent. HEVC is only wanted for recordings;
 * RTMP carries H.264.
 */
fun resolveOutputFormat(screenWidth: Int, screenHeight: Int, mode: CaptureMode, settings: CaptureSettings, maxHeight: Int?): VideoPlan {
    val long = maxOf(screenWidth, screenHeight)
    val short = minOf(screenWidth, screenHeight)
    var outShort = if (settings.size > 0) minOf(settings.size, short) else short
    if (maxHeight != null && maxHeight > 0) outShort = minOf(outShort, maxHeight)
    val outLong = (long.toLong() * outShort / short).toInt()
    val portrait = when (settings.orientation) {
        OrientationMode.AUTOMATIC -> screenHeight > screenWidth
        OrientationMode.PORTRAIT -> true
        OrientationMode.LANDSCAPE -> false
    }
    val width = (if (portrait) outShort else outLong) and 1.inv()
    val height = (if (portrait) outLong else outShort) and 1.inv()
    val bitrate = if (settings.bitrate > 0) settings.bitrate else (width.toLong() * height * settings.fps / 10 * settings.quality / 100).toInt()
    return VideoPlan(width, height, settings.fps, bitrate, settings.preferHevc && mode == CaptureMode.RECORD)
}
