/*
 * Wraps another so2 collector and rewrites each value passed to j before forwarding it, with the
 * fixed mode byte choosing the rewrite. Modes pass values through, drop nulls, pick fields, filter
 * lists or maps of track entries, map pipe ids to camera identifiers, unwrap an a47 state or
 * decode bytes. Each branch casts the value to the type it expects, so input of another type
 * throws instead of being forwarded.
 */
package unnamed

import android.util.Log

class MappingCollector2(
    val collector: so2,
    val mode: Byte
) : so2 {
    override suspend fun j(value: Any?) {
        when (mode) {
            // Modes 12 and 11 behave the same: they forward InviteInfo.value, or null when the
            // value is null.
            12.toByte() -> collector.j((value as InviteInfo?)?.value)

            11.toByte() -> collector.j((value as InviteInfo?)?.value)

            // Ids whose conversion throws are logged and skipped, and null results are left out.
            // The list is forwarded even when it is empty.
            10.toByte() -> {
                val cameraIdentifiers = mutableListOf<UserCameraIdentifier>()
                @Suppress("UNCHECKED_CAST") val presenceItems = value as List<PipePresence>
                for(pipeId in presenceItems.map { it.pipeId }) {
                    try {
                        UtilsDart.createCameraIdentifier(pipeId, null, null)?.let {
                            cameraIdentifiers.add(it)
                        }
                    } catch (e: Exception) {
                        Log.w(
                            "PipePresenceSrc",
                            "Failed to create CameraIdentifier for pipeId: $pipeId",
                            e
                        )
                    }
                }
                collector.j(cameraIdentifiers)
            }

            // Modes 9, 8 and 7 forward the first pair whose mp7 source matches, or a pair of two
            // nulls when none does.
            9.toByte() -> {
                val trackStates = (value as List<*>).firstOrNull {
                    it as KeyLabelPair
                    val first = it.first as mp7
                    first.source == qo7.SCREEN_SHARE
                } as KeyLabelPair?
                collector.j(trackStates ?: KeyLabelPair(null, null))
            }

            8.toByte() -> {
                val trackStates = (value as List<*>).firstOrNull {
                    it as KeyLabelPair
                    val first = it.first as mp7
                    first.source == qo7.CAMERA
                } as KeyLabelPair?
                collector.j(trackStates ?: KeyLabelPair(null, null))
            }

            7.toByte() -> {
                val trackStates = (value as List<*>).firstOrNull {
                    it as KeyLabelPair
                    val first = it.first as mp7
                    first.source == qo7.MICROPHONE
                } as KeyLabelPair?
                collector.j(trackStates ?: KeyLabelPair(null, null))
            }

            // Modes 6 and 5 keep only the entries whose mp7 kind matches and leave the keys
            // unchanged.
            6.toByte() -> {
                val videoTracks = value.let { trackStates ->
                    (trackStates as Map<*, *>)
                        .filter { (it.value as mp7).kind == po7.VIDEO }
                }
                collector.j(videoTracks)
            }

            5.toByte() -> {
                val audioTracks = value.let { trackStates ->
                    (trackStates as Map<*, *>)
                        .filter { (it.value as mp7).kind == po7.AUDIO }
                }
                collector.j(audioTracks)
            }

            // Forwards true only when first is false and second is present, so (false, x) gives
            // true and (true, x) gives false.
            4.toByte() -> {
                val pair = value as KeyLabelPair
                val first = pair.first as Boolean
                val second = pair.second as vo7?
                collector.j(!first && second != null)
            }

            // Null values are swallowed, not forwarded.
            3.toByte() -> value?.let { collector.j(it) }

            2.toByte() -> collector.j(value)

            // An e06 state rethrows its b, an nh1 state forwards its b, and gm2 or pu7 raise
            // IllegalStateException through error.
            1.toByte() -> {
                when (val state = value as a47) {
                    is e06 -> {
                        throw state.b
                    }
                    is nh1 -> {
                        collector.j(state.b)
                    }
                    is gm2, is pu7 -> {
                        error(message = "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                }
            }

            // A null value fails this cast. Any mode not listed decodes a ByteArray into a String
            // with Utf8Charset.charset.
            0.toByte() -> collector.j(if (value as Boolean) Unit else null)
            else -> collector.j((value as ByteArray).toString(charset = Utf8Charset.charset))
        }
    }
}
