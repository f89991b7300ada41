package unnamed

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

/**
 * What a playback's quality steps start from: the stream's variants, best first, and the remote
 * config's "playbackAdaptation" (AppConfig): whether the selection steps back up, the first wait
 * between steps and its cap, and the live offset's limit.
 */
class TrackSource(
    @JvmField val variants: List<VideoVariant>,
    @JvmField val adaptive: Boolean,
    @JvmField val downgradeIntervalMs: Long,
    @JvmField val maxDowngradeIntervalMs: Long,
    @JvmField val maxOffsetMs: Long,
) {
    companion object {
        /** The config's values, each with its default where the config leaves it out. */
        @JvmStatic
        fun of(config: JsonObject?, variants: List<VideoVariant>): TrackSource {
            fun long(key: String, default: Long) = config?.get(key)?.jsonPrimitive?.longOrNull ?: default
            return TrackSource(
                variants.sortedByDescending { it.bitrate },
                config?.get("enabled")?.jsonPrimitive?.booleanOrNull ?: true,
                long("stepIntervalMs", 10_000L),
                long("maxStepIntervalMs", 120_000L),
                long("maxLiveOffsetMs", 20_000L),
            )
        }
    }
}
