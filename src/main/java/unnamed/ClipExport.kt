package unnamed

import android.content.Context
import android.net.Uri
import androidx.media3.effect.OverlayEffect
import java.io.File
import java.util.Collections

/**
 * A recording's clip cut before its post (SubmitDropCoroutine): `exportClip`, moved out of
 * SrtClipper (a merged file) unchanged, its progress callback's type mended from DispatchFunction2
 * (a merged file that stays out) to Action, which it implements. Clips are 3 to 180 seconds; the
 * video bitrate is fitted to 90% of the size budget (less 128 kb/s for the sound), 1 to 8 Mb/s;
 * only the captions that overlap the range are burned in; a cut over the budget is refused. Its
 * item is built under the copy's names of media3 (Media3Names.kt), run by ClipTranscodeTask and
 * handed on by ClipResultTask.
 */
object ClipExport {
    suspend fun exportClip(context: Context, rendered: DropFormState, startMs: Long, endMs: Long, captions: List<Caption>?, targetBytes: Long, onProgress: Action): Any? {
        val duration = endMs - startMs
        // Accepts 3000 to 180000 ms inclusive.
        if (3000L > duration || duration >= 180001L) {
            Errors.illegalArgument("Clips are 3 to 180 seconds long.")
            return null
        }
        // The millisecond timestamp in the name keeps successive exports in the cache directory
        // apart.
        val output = File(context.cacheDir, StringFormatter.surround(System.currentTimeMillis(), "clip_", ".mp4"))
        // Video bitrate that fits the clip into 90% of the target size, minus room for audio.
        val req = LazyFactory.clamp((8L * targetBytes * 0.9 / (duration / 1000.0) - 128000.0).toInt(), 1000000, 8000000)
        ConfigBuilder()
        val liveSettings = LiveSettingsBuilder()
        val uri = Uri.fromFile(rendered.file)
        val rangeBuilder = ClipRangeBuilder(1)
        rangeBuilder.setStartMs(TimeConversions.fromMillis(startMs))
        rangeBuilder.setEndMs(TimeConversions.fromMillis(endMs))
        val range = ClipRangeCopier(rangeBuilder).copy()
        val localSource = if (uri != null) LocalSource(uri, null, null, Collections.EMPTY_LIST, ExtraSettings.EMPTY, -9223372036854775807L) else null
        val entry = MediaEntry("", ClipRange(range), localSource, LiveSettings(liveSettings), EntryMetadata.EMPTY, RequestInfo.EMPTY)
        val videoEffects = ArrayList<Any>()
        // Only captions that overlap the clip are burned in.
        val visibleCaptions = ArrayList<Caption>()
        for (caption in captions ?: emptyList()) {
            // Strict comparisons: a caption ending exactly at startMs or starting exactly at endMs
            // is left out.
            if (caption.endMs > startMs && caption.startMs < endMs) {
                visibleCaptions.add(caption)
            }
        }
        // Without overlapping captions no overlay effect is added and the video passes through
        // unchanged.
        if (!visibleCaptions.isEmpty()) {
            videoEffects.add(OverlayEffect(ItemList.of(CaptionOverlay(visibleCaptions, startMs))))
        }
        val itemBuilder = EditedItemBuilder(entry)
        itemBuilder.effects = EffectSet(emptyList<Any>(), videoEffects)
        val mm = EditedItem(itemBuilder)
        CoroutineRunner.runIn(UiDispatcher.dispatcher, ClipTranscodeTask(context, req, mm, output, onProgress, null))
        val savedLength = output.length()
        // An empty output or one larger than the target fails, so only a file within the budget is
        // handed on.
        if (1L > savedLength || savedLength > targetBytes) {
            Errors.illegalState("The clip is larger than ExampleChat allows. Choose a shorter part.")
            return null
        }
        return CoroutineRunner.runIn(WorkDispatcher.INSTANCE, ClipResultTask(output, duration, context, null))
    }
}
