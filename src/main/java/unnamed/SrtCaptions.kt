package unnamed

import java.util.Locale

/**
 * Captions as SubRip (SRT) text: reading a recording's .srt (moved out of SrtClipper's companion,
 * a merged file) and writing the captions of an exported video.
 */
object SrtCaptions {
    // Parses SubRip text into captions; blocks without a valid time line or text are skipped.
    @JvmStatic
    fun parseSrt(srtText: String): ArrayList<Caption> {
        // Dropping carriage returns first lets CRLF files split on blank lines too; each block
        // between blank lines is one cue.
        val entries = srtText.replace("\r", "").split("\n\n")
        val captions = ArrayList<Caption>()
        for (entry in entries) {
            val lines = entry.trim().lines()
            // Blocks without a "-->" line, such as a stray index or trailing text, are skipped
            // here.
            val timeLine = lines.firstOrNull { line: String -> line.contains("-->", ignoreCase = false) } ?: continue
            fun parseTime(raw: String): Long? {
                val t = raw.trim()
                // The last group is added as a plain millisecond count, so "01:02:03,450"
                // gives 3600000 + 120000 + 3000 + 450 = 3723450.
                val m = Regex("(\\d+):(\\d+):(\\d+)[,.](\\d+)").find(t, 0) ?: return null
                val hours = m.groupValues[1].toLong() * 3600000L
                val minutes = m.groupValues[2].toLong() * 60000L + hours
                val seconds = m.groupValues[3].toLong() * 1000L + minutes
                return m.groupValues[4].toLong() + seconds
            }
            // The line contains "-->", so the split always yields at least two parts and both
            // indexes exist.
            val times = timeLine.split("-->").map { parseTime(it) }
            val s = times[0]
            val e = times[1]
            // Everything after the first time line is the caption text, joined with newlines;
            // the index line before it is dropped.
            val text = lines.dropWhile { !it.contains("-->", ignoreCase = false) }.drop(1).joinToString("\n")
            val cue: Caption? = if (s == null || e == null || text.isBlank()) null else Caption(s, text, e)
            cue?.let(captions::add)
        }
        return captions
    }

    @JvmStatic
    fun formatSrtTime(ms: Long): String {
        // Inverse of parseTime: 3723450 gives "01:02:03,450". Hours are not wrapped, so 100
        // hours or more prints three or more digits.
        val h = ms / 3600000
        val m = ms / 60000 % 60
        val s = ms / 1000 % 60
        val msRem = ms % 1000
        // Locale.US keeps ASCII digits whatever the device locale is.
        return String.format(Locale.US, "%02d:%02d:%02d,%03d", h, m, s, msRem)
    }

    /** The cues as SRT text: numbered from 1, times in milliseconds of the cue's microseconds. */
    @JvmStatic
    fun formatSrt(cues: List<Cue>): String = cues.withIndex().joinToString("") { (index, cue) ->
        "${index + 1}\n${formatSrtTime(cue.start / 1000L)} --> ${formatSrtTime(cue.end / 1000L)}\n${cue.text}\n\n"
    }
}
