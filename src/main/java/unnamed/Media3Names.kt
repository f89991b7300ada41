package unnamed

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.StreamKey
import androidx.media3.common.audio.AudioProcessor
import androidx.media3.common.util.Util
import androidx.media3.effect.TextureOverlay
import androidx.media3.transformer.EditedMediaItem
import androidx.media3.transformer.Effects
import com.google.common.collect.ImmutableList

/*
 * Hands the first commit's copy's names for media3 on to the served media3 (1.11): ClipFeed.kt
 * builds its player with PlayerBuilder; ClipExport.exportClip builds the clip's item (MediaEntry,
 * the served MediaItem, whose constructor is private, so MediaEntry builds it with MediaItem.Builder)
 * and its effects under the names below.
 */

/** The served ExoPlayer.Builder under ClipFeed.kt's name. */
typealias PlayerBuilder = androidx.media3.exoplayer.ExoPlayer.Builder

/** The served MediaItem.Builder, which the copy makes and drops before it sets the item's parts. */
typealias ConfigBuilder = MediaItem.Builder

/** The served MediaItem.LiveConfiguration.Builder. */
typealias LiveSettingsBuilder = MediaItem.LiveConfiguration.Builder

/** The served MediaMetadata (EntryMetadata.EMPTY). */
typealias EntryMetadata = MediaMetadata

/** The served MediaItem.RequestMetadata (RequestInfo.EMPTY). */
typealias RequestInfo = MediaItem.RequestMetadata

/** The served Util.msToUs. */
object TimeConversions {
    fun fromMillis(timeMs: Long): Long = Util.msToUs(timeMs)
}

/** The served empty ImmutableList, as the copy's item takes it for its subtitles. */
object ExtraSettings {
    val EMPTY: ImmutableList<MediaItem.SubtitleConfiguration> = ImmutableList.of()
}

/** The served ImmutableList.of of one overlay (OverlayEffect's list). */
object ItemList {
    fun of(overlay: TextureOverlay): ImmutableList<TextureOverlay> = ImmutableList.of(overlay)
}

/**
 * The served MediaItem.ClippingConfiguration.Builder; the copy's setters take microseconds (the
 * served setStartPositionUs and setEndPositionUs). The copy's constructor argument picks nothing.
 */
class ClipRangeBuilder(@Suppress("UNUSED_PARAMETER") kind: Int) {
    val served = MediaItem.ClippingConfiguration.Builder()

    fun setStartMs(startUs: Long) {
        served.setStartPositionUs(startUs)
    }

    fun setEndMs(endUs: Long) {
        served.setEndPositionUs(endUs)
    }
}

/** The ClippingConfiguration that a ClipRangeBuilder builds. */
class ClipRangeCopier(val builder: ClipRangeBuilder) {
    fun copy(): MediaItem.ClippingConfiguration = builder.served.build()
}

/** The served MediaItem.LiveConfiguration that its builder builds. */
class LiveSettings(builder: LiveSettingsBuilder) {
    val served: MediaItem.LiveConfiguration = builder.build()
}

/** The served MediaItem.LocalConfiguration's parts: the file, its type and what goes with it. */
class LocalSource(
    val uri: Uri,
    val mimeType: String?,
    val drm: MediaItem.DrmConfiguration?,
    val streamKeys: List<*>,
    val subtitles: List<MediaItem.SubtitleConfiguration>,
    val imageDurationMs: Long,
)

/** The served MediaItem, built with MediaItem.Builder from the copy's parts. */
class MediaEntry(id: String, range: ClipRange, source: LocalSource?, live: LiveSettings, metadata: EntryMetadata, request: RequestInfo) {
    val served: MediaItem

    init {
        val clipping = MediaItem.ClippingConfiguration.Builder().setStartPositionUs(range.startUs).setEndPositionUs(range.endUs).build()
        val builder = MediaItem.Builder().setMediaId(id).setClippingConfiguration(clipping)
            .setLiveConfiguration(live.served).setMediaMetadata(metadata).setRequestMetadata(request)
        if (source != null) {
            @Suppress("UNCHECKED_CAST")
            builder.setUri(source.uri).setMimeType(source.mimeType).setDrmConfiguration(source.drm)
                .setStreamKeys(source.streamKeys as List<StreamKey>).setSubtitleConfigurations(source.subtitles)
                .setImageDurationMs(source.imageDurationMs)
        }
        served = builder.build()
    }
}

/** The served Effects: the audio processors and the video effects of an item. */
class EffectSet(audioProcessors: List<Any>, videoEffects: List<Any>) {
    val served = Effects(audioProcessors.map { it as AudioProcessor }, videoEffects.map { it as androidx.media3.common.Effect })
}

/** The served EditedMediaItem.Builder of an item; setting [effects] sets the served builder's. */
class EditedItemBuilder(entry: MediaEntry) {
    val served = EditedMediaItem.Builder(entry.served)

    var effects: EffectSet = EffectSet(emptyList(), emptyList())
        set(value) {
            field = value
            served.setEffects(value.served)
        }
}

/** The served EditedMediaItem that its builder builds. */
class EditedItem(builder: EditedItemBuilder) {
    val served: EditedMediaItem = builder.served.build()
}
