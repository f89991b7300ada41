/*
 * Collects stateless helpers used across media parsing, networking, credentials, Compose and
 * layout code, gathered in one singleton object. The AAC readers consume a BitReader in strict bit
 * order, and parseAudioSpecificConfig calls parseSamplingFrequencyIndex one or two times.
 * consumeSei hands each caption payload to consumeCcData on the same ByteReader, which both
 * advance. The only shared mutable state is the cached AudioManager and a few public fields, and
 * getAudioManager alone synchronizes access to that cache. Everything else works only on its
 * arguments.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.media.AudioDescriptor
import android.media.AudioManager
import android.os.Build
import android.os.ConditionVariable
import android.os.Looper
import android.text.TextPaint
import android.text.format.DateUtils
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Android
import androidx.compose.material.icons.filled.Computer
import androidx.compose.material.icons.filled.DevicesOther
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.PhoneIphone
import androidx.compose.material.icons.filled.TabletMac
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material.icons.filled.ViewInAr
import androidx.compose.material.icons.filled.Watch
import androidx.compose.material.icons.outlined.AutoAwesome
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.google.common.collect.ImmutableList
import java.nio.Buffer
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.security.spec.ECGenParameterSpec
import java.security.spec.ECParameterSpec
import java.security.interfaces.ECKey
import java.time.Instant
import java.util.Collections
import java.util.Comparator
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TreeSet
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer

object FetchHelper {

    @JvmField
    var audioManager: AudioManager? = null

    @JvmField
    var flag: Boolean = false

    @JvmField
    var counter: Int = 0

    @JvmField
    var iconCache: ImageVector? = null

    @JvmField
    var secondaryIconCache: ImageVector? = null

    /** Sampling rates indexed by the AAC sampling frequency index. */
    @JvmField
    val SAMPLING_FREQUENCIES = intArrayOf(96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350)

    /** Channel counts indexed by the AAC channel configuration; -1 marks unsupported configurations. */
    @JvmField
    val CHANNEL_CONFIGURATIONS = intArrayOf(0, 1, 2, 3, 4, 5, 6, 8, -1, -1, -1, 7, 8, -1, 8, -1)

    @JvmField
    val SEI_PAYLOAD_SIGNATURE = byteArrayOf(181.toByte(), 0, 60, 0, 1, 4)

    @JvmField
    val NO_VALUE = NamedSymbol("NO_VALUE", 3.toByte())

    @JvmField
    val LOCK = Any()

    /**
     * Common prefix of every type string matched in createCredentialFailure; the match uses prefix
     * plus suffix, so a type with a different prefix falls through to the custom failure.
     */
    private const val DOM_EXCEPTION_PREFIX =
        "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials."

    /**
     * Synchronized on the object, so concurrent callers cannot interleave the cache check with the
     * cache write below.
     */
    @JvmStatic
    @Synchronized
    fun getAudioManager(context: Context): AudioManager {
        val appContext = context.applicationContext
        if (appContext != null) {
            audioManager = null
        }
        val cached = audioManager
        if (cached != null) {
            return cached
        }
        // Only a thread that has a Looper other than the main one takes the background path; the
        // main thread and threads without a Looper resolve the service inline.
        val looper = Looper.myLooper()
        if (looper != null && looper != Looper.getMainLooper()) {
            // Load the service on a background thread and wait for it.
            val loaded = ConditionVariable()
            // The task gets the condition variable and is expected to open it after storing
            // audioManager; block() waits with no timeout, and the !! below throws if the field is
            // still null when it returns.
            BackgroundExecutor.get().execute(ContextTask(appContext, loaded, 2.toByte()))
            loaded.block()
            return audioManager!!
        }
        // Resolves the audio service by its name string and caches it for later calls.
        val resolved = appContext.getSystemService("audio") as AudioManager
        audioManager = resolved
        return resolved
    }

    /**
     * Builds EC domain parameters for a named curve spec, using the engine factory and
     * SecureRandom carried in holder.first and holder.third; any exception or AssertionError along
     * the way yields null.
     */
    @JvmStatic
    fun createEcParameterSpec(holder: TripleHolder, spec: ECGenParameterSpec): ECParameterSpec? {
        val factory = holder.first as EngineFactory
        try {
            val generator = factory.keyPairGenerator("EC")
            // Initializing the generator first checks that the engine accepts the spec before
            // parameters are requested.
            generator.initialize(spec, holder.third as java.security.SecureRandom)
            try {
                // Preferred route: ask AlgorithmParameters for the spec; a failure here or a null
                // result is swallowed so the key-generation fallback still runs.
                val parameters = factory.algorithmParameters("EC")
                parameters.init(spec)
                val parameterSpec = parameters.getParameterSpec(ECParameterSpec::class.java)
                if (parameterSpec != null) {
                    return parameterSpec
                }
            } catch (_: AssertionError) {
            } catch (_: Exception) {
            }
            // Fall back to reading the parameters from a generated key.
            return (generator.generateKeyPair().private as ECKey).params
        } catch (_: AssertionError) {
            return null
        } catch (_: Exception) {
            return null
        }
    }

    @JvmStatic
    fun javaClassOf(type: KClassRef): Class<*> = (type as ClassBasedContainer).jClass()

    /**
     * Like javaClassOf, but maps each of the nine primitive classes to its boxed wrapper, e.g. the
     * class named "int" becomes java.lang.Integer; non-primitive classes come back unchanged.
     */
    @JvmStatic
    fun javaObjectTypeOf(type: KClassRef): Class<*> {
        val clazz = (type as ClassBasedContainer).jClass()
        if (clazz.isPrimitive) {
            when (clazz.name) {
                "double" -> return java.lang.Double::class.java
                "int" -> return java.lang.Integer::class.java
                "byte" -> return java.lang.Byte::class.java
                "char" -> return java.lang.Character::class.java
                "long" -> return java.lang.Long::class.java
                "void" -> return java.lang.Void::class.java
                "boolean" -> return java.lang.Boolean::class.java
                "float" -> return java.lang.Float::class.java
                "short" -> return java.lang.Short::class.java
            }
        }
        return clazz
    }

    /** Reads the sampling frequency index (or an explicit 24-bit rate) and returns the rate in Hz. */
    @JvmStatic
    @Throws(AacException::class)
    fun BitReader.parseSamplingFrequencyIndex(): Int {
        // A 4-bit index; values 0 to 12 index SAMPLING_FREQUENCIES, e.g. 4 gives 44100.
        val samplingFrequencyIndex = readBits(4)
        // Escape value 15 means the rate follows as a literal 24-bit number, so at least 24 bits
        // must remain or the header is rejected as malformed.
        return if (samplingFrequencyIndex == 15) {
            if (bitsLeft() < 24) {
                throw AacException.malformed("AAC header insufficient data", null)
            }
            readBits(24)
        } else if (samplingFrequencyIndex < 13) {
            SAMPLING_FREQUENCIES[samplingFrequencyIndex]
        } else {
            // Indices 13 and 14 have no table entry and are treated as malformed.
            throw AacException.malformed("AAC header wrong Sampling Frequency Index", null)
        }
    }

    /**
     * Runs action and, if it throws, attaches the incoming cause to the new exception as
     * suppressed so neither error is lost; the same object is not added to itself, which
     * addSuppressed would reject.
     */
    @JvmStatic
    suspend fun invokeSafely(
        collector: FlowCollector<Any?>,
        action: suspend (FlowCollector<Any?>, Throwable?) -> Unit,
        cause: Throwable?
    ) {
        try {
            action(collector, cause)
        } catch (e: Throwable) {
            if (cause != null && cause !== e) {
                e.addSuppressed(cause)
            }
            throw e
        }
    }

    /** Returns true if [key] is not a hop-by-hop header. */
    @JvmStatic
    fun isEndToEndHeader(key: String): Boolean {
        // Comparison is case-insensitive, so "connection" and "CONNECTION" are both excluded; any
        // header not among these eight names counts as end-to-end.
        return !"Connection".equals(key, ignoreCase = true) &&
                !"Keep-Alive".equals(key, ignoreCase = true) &&
                !"Proxy-Authenticate".equals(key, ignoreCase = true) &&
                !"Proxy-Authorization".equals(key, ignoreCase = true) &&
                !"TE".equals(key, ignoreCase = true) &&
                !"Trailers".equals(key, ignoreCase = true) &&
                !"Transfer-Encoding".equals(key, ignoreCase = true) &&
                !"Upgrade".equals(key, ignoreCase = true)
    }

    /**
     * Appends a HolderElement for holder after the existing modifier chain.
     */
    @JvmStatic
    fun withHolder(modifier: Modifier, holder: TripleHolder): Modifier = modifier.then(HolderElement(holder))

    /**
     * Returns a standalone FloatModifierElement, not chained onto another modifier.
     */
    @JvmStatic
    fun floatModifier(value: Float): Modifier = FloatModifierElement(value)

    /** Parses an AudioSpecificConfig; returns null for configurations that are not supported. */
    @JvmStatic
    @Throws(AacException::class)
    fun BitReader.parseAudioSpecificConfig(
        withExtensions: Boolean
    ): AacConfig? {
        // Escape value 31 widens the object type: the next 6 bits plus 32 give the type, e.g. 6
        // bits of 10 yield 42.
        var audioObjectType = readBits(5)
        if (audioObjectType == 31) {
            audioObjectType = readBits(6) + 32
        }
        var sampleRate = parseSamplingFrequencyIndex()

        var channelConfiguration = readBits(4)
        // The codecs string is fixed here, before any SBR/PS handling, so an SBR stream keeps the
        // outer type in it, e.g. "mp4a.40.5", while audioObjectType is replaced below.
        val codecs = "mp4a.40.$audioObjectType"

        // Audio object type 5 = SBR, 29 = Parametric Stereo (PS)
        if (audioObjectType == 5 || audioObjectType == 29) {
            // For SBR/PS the second frequency index is the extension rate and overwrites the core
            // rate read above.
            sampleRate = parseSamplingFrequencyIndex()
            val extensionType = readBits(5)
            audioObjectType = if (extensionType == 31) readBits(6) + 32 else extensionType
            if (audioObjectType == 22) {
                channelConfiguration = readBits(4)
            }
        }

        // Without extensions the GA-specific fields are not read at all and only the table lookup
        // below can fail.
        if (withExtensions) {
            // Only these object types have a GA-specific config this parser can walk; any other
            // type throws before more bits are consumed.
            when (audioObjectType) {
                1, 2, 3, 4, 6, 7, 17, 19, 20, 21, 22, 23 -> {}
                else -> throw AacException.unsupported("Unsupported audio object type: $audioObjectType")
            }

            if (readBit()) {
                Logger.warn("AacUtil", "Unexpected frameLengthFlag = 1")
            }

            // Flag set means a 14-bit core coder delay follows, which is skipped.
            if (readBit()) {
                skipBits(14)
            }

            val extensionFlag = readBit()

            // Channel configuration 0 would require a program config element, which is not parsed,
            // so the result is null instead of a config.
            if (channelConfiguration == 0) {
                Failures.unsupportedOperation()
                return null
            }

            if (audioObjectType == 6 || audioObjectType == 20) {
                // Skip layer nr
                skipBits(3)
            }

            if (extensionFlag) {
                if (audioObjectType == 22) {
                    skipBits(16)
                }
                if (audioObjectType == 17 || audioObjectType == 19 ||
                    audioObjectType == 20 || audioObjectType == 23) {
                    skipBits(3)
                }
                // extensionFlag3
                skipBits(1)
            }

            // Error-resilient types carry a 2-bit epConfig; values 2 and 3 throw, while 0 and 1
            // are accepted.
            when (audioObjectType) {
                17, 19, 20, 21, 22, 23 -> {
                    val epConfig = readBits(2)
                    if (epConfig == 2 || epConfig == 3) {
                        throw AacException.unsupported("Unsupported epConfig: $epConfig")
                    }
                }
            }
        }

        // The 4-bit field is 0 to 15, so the 16-entry table is always in range; e.g. 7 maps to 8
        // channels, and 8 maps to -1.
        val channelCount = CHANNEL_CONFIGURATIONS[channelConfiguration]

        // Table entries of -1 mark reserved configurations and are rejected as malformed.
        if (channelCount == -1) {
            throw AacException.malformed(null, null)
        }

        val config = AacConfig()
        config.sampleRateHz = sampleRate
        config.channelCount = channelCount
        config.codecs = codecs

        return config
    }

    @JvmStatic
    @Composable
    fun <I, O> rememberLauncherForActivityResult(
        contract: ActivityResultContract<I, O>,
        onResult: (O) -> Unit
    ): ManagedLauncher<I, O> = rememberLauncher(contract, onResult)

    /**
     * Registers contract under a key kept by rememberSaveable across recreation and returns a
     * launcher whose holder is refilled each time the registration is redone.
     */
    @Composable
    private fun <I, O> rememberLauncher(
        contract: ActivityResultContract<I, O>,
        onResult: (O) -> Unit
    ): ManagedLauncher<I, O> {
        rememberUpdatedState(contract)
        // Kept as state so the registered callback always calls the latest onResult without
        // re-registering when only the lambda changes.
        val currentOnResult = rememberUpdatedState(onResult)
        val key = rememberSaveable { UUID.randomUUID().toString() }
        var owner: ActivityResultRegistryOwner? = LocalRegistryOwner.current
        if (owner == null) {
            // Walk the context wrappers until one provides a registry.
            var context: Context? = LocalContext.current
            // Unwraps ContextWrapper layers until one implements the registry owner or no wrapper
            // is left; a plain non-wrapper Context ends the walk.
            while (context is ContextWrapper && context !is ActivityResultRegistryOwner) {
                context = context.baseContext
            }
            // Only a context still typed as ContextWrapper stopped because it is an owner;
            // anything else means no owner was found.
            owner = if (context is ContextWrapper) context as ActivityResultRegistryOwner else null
        }
        if (owner == null) {
            throw IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner")
        }
        val registry = owner.activityResultRegistry
        val holder = remember { LauncherHolder<I>() }
        val launcher = remember { ManagedLauncher<I, O>(holder) }
        // Re-registers whenever registry, key or contract changes, and unregisters on leaving
        // composition, so at most one registration per key is live from this call.
        DisposableEffect(registry, key, contract) {
            holder.launcher = registry.register(key, contract) { currentOnResult.value(it) }
            onDispose { holder.unregister() }
        }
        return launcher
    }

    /** Sets the paint alpha from a 0-1 fraction, clamped; NaN leaves the paint unchanged. */
    @JvmStatic
    fun TextPaint.applyPaintAlpha(alpha: Float) {
        // NaN passes neither comparison below, so it is filtered first and the paint keeps its
        // current alpha.
        if (alpha.isNaN()) return
        val clamped = when {
            alpha < 0f -> 0f
            alpha > 1f -> 1f
            else -> alpha
        }
        // Scales to 0..255 and rounds, e.g. 0.5 becomes 128 and 1.2 is clamped to 255.
        setAlpha(Math.round(clamped * 255f))
    }

    /** Stores [element] at [index] in a ring buffer whose size is a power of two. */
    @JvmStatic
    fun <R : Any> Array<R?>.putIntoRingBuffer(index: Long, element: R?) {
        // The mask wraps the index, e.g. size 8 and index 10 give 10 and 7 = 2; a size that is not
        // a power of two would give a wrong mask.
        this[(index.toInt() and (size - 1))] = element
    }

    @JvmStatic
    fun sourceModifier(source: ElementSource): Modifier = SourceElement(source)

    /**
     * Returns a rebuilt response whose body is null; a null response or one already without a body
     * is returned as given.
     */
    @JvmStatic
    fun stripBody(response: HttpResponse?): HttpResponse? {
        if (response?.body != null) {
            val builder = response.newBuilder()
            builder.body = null
            return builder.build()
        }
        return response
    }

    /** Rewrites the header of every SEI unit of type 4 to 31, optionally keeping units that carry [SEI_PAYLOAD_SIGNATURE]. */
    @JvmStatic
    fun maskSeiUnits(buffer: ByteBuffer, keepSignedPayloads: Boolean) {
        // Units are split from a read-only view, so scanning cannot disturb the buffer; only the
        // explicit put at the end writes to it.
        val units = NalUnits.split(buffer.asReadOnlyBuffer())
        for (unit in units) {
            val type = unit.type
            val data = unit.data
            if (type != 5) {
                continue
            }
            val payload: ByteBuffer
            try {
                Checks.checkArgument(type == 5)
                payload = data.asReadOnlyBuffer()
                // A unit too short to hold its payload type throws BufferUnderflowException and is
                // left untouched.
                if (NalUnits.readSeiPayloadType(payload) != 4) {
                    continue
                }
            } catch (e: BufferUnderflowException) {
                continue
            }
            // With keepSignedPayloads, a payload whose next six bytes equal SEI_PAYLOAD_SIGNATURE
            // is skipped; a shorter payload cannot match and is rewritten.
            if (keepSignedPayloads && payload.remaining() >= 6) {
                val position = payload.position()
                var index = 0
                var matches = true
                while (index < 6) {
                    if (payload.get(position + index) != SEI_PAYLOAD_SIGNATURE[index]) {
                        matches = false
                        break
                    }
                    index++
                }
                if (matches) {
                    continue
                }
            }
            // The write goes into the original buffer at the unit data's position, replacing the
            // type byte there with 31.
            buffer.put(data.position(), 31.toByte())
        }
    }

    @JvmStatic
    fun List<*>.toImmutableList(): List<*> {
        return when (this.size) {
            0 -> emptyList<Any?>()
            1 -> Collections.singletonList(this.first())
            else -> Collections.unmodifiableList(ArrayList(this))
        }
    }

    @JvmStatic
    fun Map<*, *>.toImmutableMap(): Map<*, *> {
        return when (this.size) {
            0 -> emptyMap<Any?, Any?>()
            1 -> {
                val entry = this.entries.first()
                Collections.singletonMap(entry.key, entry.value)
            }
            else -> Collections.unmodifiableMap(LinkedHashMap(this))
        }
    }

    @JvmStatic
    fun addFormats(
        summary: TrackSummary,
        formats: ImmutableList<*>,
        containerMimeType: String?,
        sampleMimeType: String?,
    ) {
        // Formats are appended, never replacing earlier ones; null MIME types leave the previous
        // values of the summary in place.
        summary.formats.addAll(formats)
        if (containerMimeType != null) {
            summary.containerMimeType = containerMimeType
        }
        if (sampleMimeType != null) {
            summary.sampleMimeType = sampleMimeType
        }
    }

    /** Copies the audio (track type 1) or video (track type 2) properties of [format] into [summary]. */
    @JvmStatic
    fun applyTrackFormat(
        summary: TrackSummary,
        trackType: Int,
        format: TrackFormat,
        averageBitrate: Int,
        frameCount: Int
    ) {
        val mimeType = format.mimeType
        // Track type 1 copies the audio fields, type 2 the video fields, and any other type
        // changes nothing.
        if (trackType == 1) {
            summary.audioMimeType = mimeType
            val channelCount = format.channelCount
            // Each check accepts only a positive value or the one negative constant given, so any
            // other zero or negative input throws.
            Checks.checkArgument(channelCount > 0 || channelCount == -1)
            summary.channelCount = channelCount
            val sampleRate = format.sampleRate
            Checks.checkArgument(sampleRate > 0 || sampleRate == -2147483647)
            summary.sampleRate = sampleRate
            Checks.checkArgument(averageBitrate > 0 || averageBitrate == -2147483647)
            summary.averageAudioBitrate = averageBitrate
            return
        }
        if (trackType == 2) {
            summary.videoMimeType = mimeType
            val width = format.width
            Checks.checkArgument(width > 0 || width == -1)
            summary.width = width
            val height = format.height
            Checks.checkArgument(height > 0 || height == -1)
            summary.height = height
            summary.rotationDegrees = format.rotationDegrees
            Checks.checkArgument(averageBitrate > 0 || averageBitrate == -2147483647)
            summary.averageVideoBitrate = averageBitrate
            // The frame count may be zero but not negative.
            Checks.checkArgument(frameCount >= 0)
            summary.videoFrameCount = frameCount
        }
    }

    @JvmStatic
    fun <T> createSharedFlow(
        replay: Int = 0,
        extraBufferCapacity: Int = 0,
        onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
    ): BufferedSharedFlow<T> {
        // replay and extraBufferCapacity must be non-negative, and a non-SUSPEND overflow policy
        // needs at least one of them positive, since with no buffer there is nothing to drop.
        require(replay >= 0) { "replay cannot be negative, but was $replay" }
        require(extraBufferCapacity >= 0) { "extraBufferCapacity cannot be negative, but was $extraBufferCapacity" }
        require(replay > 0 || extraBufferCapacity > 0 || onBufferOverflow == BufferOverflow.SUSPEND) {
            "replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy $onBufferOverflow"
        }
        val capacity = replay + extraBufferCapacity
        // Overflow of the sum means an unlimited buffer.
        val bufferCapacity = if (capacity < 0) Int.MAX_VALUE else capacity
        return BufferedSharedFlow(replay, bufferCapacity, onBufferOverflow)
    }

    /** Walks the SEI messages in [reader] and forwards CEA-608/708 caption payloads to [outputs]. */
    @JvmStatic
    fun consumeSei(presentationTimeUs: Long, reader: ByteReader, outputs: Array<SampleOutput>) {
        while (true) {
            // A single remaining byte cannot hold both a type and a size, so the loop ends.
            if (reader.bytesLeft() <= 1) {
                return
            }
            var payloadType = 0
            var typeByte: Int
            // Type and size use the 255-continuation coding: each 255 byte adds 255 and continues,
            // e.g. bytes 255 then 10 give 265; running out of bytes sets -1.
            do {
                if (reader.bytesLeft() == 0) {
                    payloadType = -1
                    break
                }
                typeByte = reader.readUnsignedByte()
                payloadType += typeByte
            } while (typeByte == 255)
            var payloadSize = 0
            var sizeByte: Int
            do {
                if (reader.bytesLeft() == 0) {
                    payloadSize = -1
                    break
                }
                sizeByte = reader.readUnsignedByte()
                payloadSize += sizeByte
            } while (sizeByte == 255)
            // The next message position is fixed before the payload is read, so whatever the
            // caption parsing consumes, the reader then jumps to the message end.
            var nextPayloadPosition = reader.position + payloadSize
            // A size of -1 or one larger than what is left sends the reader to the limit, which
            // ends the loop on the next check.
            if (payloadSize != -1 && payloadSize <= reader.bytesLeft()) {
                // Only payload type 4 with at least 8 bytes is inspected; other messages are
                // skipped whole.
                if (payloadType == 4 && payloadSize >= 8) {
                    val countryCode = reader.readUnsignedByte()
                    val providerCode = reader.readUnsignedShort()
                    // The 4-byte user identifier exists only for provider code 49; provider 47
                    // instead has one byte to skip after the data type code.
                    val userIdentifier = if (providerCode == 49) reader.readInt() else 0
                    val userDataTypeCode = reader.readUnsignedByte()
                    if (providerCode == 47) {
                        reader.skipBytes(1)
                    }
                    // Caption data needs all of country code, provider code and user data type
                    // code to match, plus the user identifier when the provider is 49.
                    var isCaptionData = countryCode == 181 && (providerCode == 49 || providerCode == 47) && userDataTypeCode == 3
                    if (providerCode == 49) {
                        isCaptionData = isCaptionData && userIdentifier == 1195456820
                    }
                    if (isCaptionData) {
                        consumeCcData(presentationTimeUs, reader, outputs)
                    }
                }
            } else {
                Logger.warn("CeaUtil", "Skipping remainder of malformed SEI NAL unit.")
                nextPayloadPosition = reader.limit
            }
            reader.setPosition(nextPayloadPosition)
        }
    }

    @JvmStatic
    fun consumeCcData(presentationTimeUs: Long, reader: ByteReader, outputs: Array<SampleOutput>) {
        // Bit 0x40 gates processing; the low five bits count 3-byte constructs, e.g. flags 0x43
        // give 3 constructs and 9 bytes.
        val ccFlags = reader.readUnsignedByte()
        if ((ccFlags and 0x40) != 0) {
            // Skips the byte that follows the flags before the constructs.
            reader.skipBytes(1)
            val sampleLength = (ccFlags and 0x1f) * 3
            val sampleStartPosition = reader.position
            for (output in outputs) {
                // Every output gets the same bytes because the reader is rewound to the sample
                // start before each copy.
                reader.setPosition(sampleStartPosition)
                output.sampleData(sampleLength, reader)
                // Throws if presentationTimeUs equals the checked constant, so a time must be
                // known before metadata is written.
                Checks.checkState(presentationTimeUs != -9223372036854775807L)
                output.sampleMetadata(presentationTimeUs, 1, sampleLength, 0, null)
            }
        }
    }

    @JvmStatic
    fun createCredentialFailure(type: String, message: String?): GetCredentialFailure {
        try {
            // Prototype built with kind 26, the same kind the UNKNOWN_ERROR entry uses; it is
            // handed to every createFrom call.
            val prototype = DomCredentialFailure(DomErrorKind(26.toByte()), null)
            val failure: Exception = when (type) {
                "${DOM_EXCEPTION_PREFIX}TYPE_ABORT_ERROR" -> DomFailures.createFrom(DomErrorKind(0.toByte()), message, prototype)
                "${DOM_EXCEPTION_PREFIX}TYPE_CONSTRAINT_ERROR" -> DomFailures.createFrom(DomErrorKind(1.toByte()), message, prototype)
                "${DOM_EXCEPTION_PREFIX}TYPE_DATA_CLONE_ERROR" -> DomFailures.createFrom(DomErrorKind(2.toByte()), message, prototype)
                "${DOM_EXCEPTION_PREFIX}TYPE_DATA_ERROR" -> DomFailures.createFrom(DomErrorKind(3.toByte()), message, prototype)
                "${DOM_EXCEPTION_PREFIX}TYPE_ENCODING_ERROR" -> DomFailures.createFrom(DomErrorKind(4.toByte()), message, prototype)
                "${DOM_EXCEPTION_PREFIX}TYPE_HIERARCHY_REQUEST_ERROR" -> DomFailures.createFrom(DomErrorKind(5.toByte()), message, prototype)
                "${DOM_EXCEPTION_PREFIX}TYPE_IN_USE_ATTRIBUTE_ERROR" -> DomFailures.createFrom(DomErrorKind(6.toByte()), message, prototype)
                "${DOM_EXCEPTION_PREFIX}TYPE_INVALID_CHARACTER_ERROR" -> DomFailures.createFrom(DomErrorKind(7.toByte()), message, prototype)
                "${DOM_EXCEPTION_PREFIX}TYPE_INVALID_MODIFICATION_ERROR" -> DomFailures.createFrom(DomErrorKind(8.toByte()), message, prototype)
                "${DOM_EXCEPTION_PREFIX}TYPE_INVALID_NODE_TYPE_ERROR" -> DomFailures.createFrom(DomErrorKind(9.toByte()), message, prototype)
                "${DOM_EXCEPTION_PREFIX}TYPE_INVALID_STATE_ERROR" -> DomFailures.createFrom(DomErrorKind(10.toByte()), message, prototype)
                "${DOM_EXCEPTION_PREFIX}TYPE_NAMESPACE_ERROR" -> DomFailures.createFrom(DomErrorKind(11.toByte()), message, prototype)
                "${DOM_EXCEPTION_PREFIX}TYPE_NETWORK_ERROR" -> DomFailures.createFrom(DomErrorKind(12.toByte()), message, prototype)
                "${DOM_EXCEPTION_PREFIX}TYPE_NO_MODIFICATION_ALLOWED_ERROR" -> DomFailures.createFrom(DomErrorKind(13.toByte()), message, prototype)
                "${DOM_EXCEPTION_PREFIX}TYPE_NOT_ALLOWED_ERROR" -> DomFailures.createFrom(DomErrorKind(14.toByte()), message, prototype)
                "${DOM_EXCEPTION_PREFIX}TYPE_NOT_FOUND_ERROR" -> DomFailures.createFrom(DomErrorKind(15.toByte()), message, prototype)
                "${DOM_EXCEPTION_PREFIX}TYPE_NOT_READABLE_ERROR" -> DomFailures.createFrom(DomErrorKind(16.toByte()), message, prototype)
                "${DOM_EXCEPTION_PREFIX}TYPE_NOT_SUPPORTED_ERROR" -> DomFailures.createFrom(DomErrorKind(17.toByte()), message, prototype)
                "${DOM_EXCEPTION_PREFIX}TYPE_OPERATION_ERROR" -> DomFailures.createFrom(DomErrorKind(18.toByte()), message, prototype)
                "${DOM_EXCEPTION_PREFIX}TYPE_OPT_OUT_ERROR" -> DomFailures.createFrom(DomErrorKind(19.toByte()), message, prototype)
                "${DOM_EXCEPTION_PREFIX}TYPE_QUOTA_EXCEEDED_ERROR" -> DomFailures.createFrom(DomErrorKind(20.toByte()), message, prototype)
                "${DOM_EXCEPTION_PREFIX}TYPE_READ_ONLY_ERROR" -> DomFailures.createFrom(DomErrorKind(21.toByte()), message, prototype)
                "${DOM_EXCEPTION_PREFIX}TYPE_SECURITY_ERROR" -> DomFailures.createFrom(DomErrorKind(22.toByte()), message, prototype)
                "${DOM_EXCEPTION_PREFIX}TYPE_SYNTAX_ERROR" -> DomFailures.createFrom(DomErrorKind(23.toByte()), message, prototype)
                "${DOM_EXCEPTION_PREFIX}TYPE_TIMEOUT_ERROR" -> DomFailures.createFrom(DomErrorKind(24.toByte()), message, prototype)
                "${DOM_EXCEPTION_PREFIX}TYPE_TRANSACTION_INACTIVE_ERROR" -> DomFailures.createFrom(DomErrorKind(25.toByte()), message, prototype)
                "${DOM_EXCEPTION_PREFIX}TYPE_UNKNOWN_ERROR" -> DomFailures.createFrom(DomErrorKind(26.toByte()), message, prototype)
                "${DOM_EXCEPTION_PREFIX}TYPE_VERSION_ERROR" -> DomFailures.createFrom(DomErrorKind(27.toByte()), message, prototype)
                "${DOM_EXCEPTION_PREFIX}TYPE_WRONG_DOCUMENT_ERROR" -> DomFailures.createFrom(DomErrorKind(28.toByte()), message, prototype)
                else -> throw NoMatchingTypeException()
            }
            // The cast assumes createFrom returns a GetCredentialFailure; a different type would
            // throw ClassCastException, which is not caught here.
            return failure as GetCredentialFailure
        } catch (e: NoMatchingTypeException) {
            return CustomGetCredentialFailure(message, type)
        }
    }

    @JvmStatic
    fun parseEpochMillis(value: String): Long {
        // Expects an ISO-8601 instant; any parse failure returns 0, which cannot be told apart
        // from the epoch itself.
        return runCatching { Instant.parse(value).toEpochMilli() }.getOrDefault(0L)
    }

    /** Copies [buffer] from [start] on while dropping each emulation prevention byte (the 3 in 00 00 03). */
    @JvmStatic
    fun removeEmulationPrevention(start: Int, buffer: ByteBuffer): ByteBuffer {
        var offset = start
        // Capacity is the remaining byte count, enough because removal can only shrink the data.
        val output = ByteBuffer.allocateDirect(buffer.remaining())
        val pattern = byteArrayOf(0, 0, 3)
        val positions = ArrayList<Int>()
        // Stopping two bytes before the limit keeps the three-byte probe inside the buffer.
        val end = buffer.limit() - 2
        var index = 0
        while (index < end) {
            var matched = 0
            // Compares up to three bytes at each index against 00 00 03; every index is checked,
            // so each full match is recorded.
            while (matched < 3 && buffer.get(index + matched) == pattern[matched]) {
                matched++
            }
            if (matched == 3) {
                positions.add(index)
            }
            index++
        }
        // Copies the leading part before start first.
        ByteBuffers.copy(output, buffer, 0, offset)
        for (position in positions) {
            // Each segment runs through the two zero bytes of a match, and offset then moves past
            // the 03, so only that byte is dropped.
            ByteBuffers.copy(output, buffer, offset, position + 2 - offset)
            offset = position + 3
        }
        // Copies the tail after the last match up to the limit.
        ByteBuffers.copy(output, buffer, offset, buffer.limit() - offset)
        (output as Buffer).limit(output.position())
        (output as Buffer).rewind()
        return output
    }

    @JvmStatic
    fun fitPrioritizingHeight(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
        var widthLimit = 262142
        val clampedMinHeight = Math.min(minHeight, 262142)
        val clampedMaxHeight = if (maxHeight == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(maxHeight, 262142)
        // An unbounded max falls back to the min height to pick the bit split.
        val heightSize = if (clampedMaxHeight == Int.MAX_VALUE) clampedMinHeight else clampedMaxHeight
        // The packed representation leaves fewer bits for the width the larger the height gets.
        if (heightSize >= 8191) {
            if (heightSize < 32767) {
                widthLimit = 65534
            } else if (heightSize < 65535) {
                widthLimit = 32766
            } else {
                // Heights of 262143 or more do not fit at all; the error helpers are called and 0
                // is returned if they come back.
                if (heightSize >= 262143) {
                    ConstraintsPacking.invalidSize(heightSize)
                    ConstraintsPacking.unreachable()
                    return 0L
                }
                widthLimit = 8190
            }
        }
        // An unbounded max width stays Int.MAX_VALUE instead of being clamped.
        val clampedMaxWidth = if (maxWidth != Int.MAX_VALUE) Math.min(widthLimit, maxWidth) else Int.MAX_VALUE
        return ConstraintsPacking.pack(Math.min(widthLimit, minWidth), clampedMaxWidth, clampedMinHeight, clampedMaxHeight)
    }

    @JvmStatic
    fun fitPrioritizingWidth(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
        var heightLimit = 262142
        val clampedMinWidth = Math.min(minWidth, 262142)
        val clampedMaxWidth = if (maxWidth == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(maxWidth, 262142)
        val widthSize = if (clampedMaxWidth == Int.MAX_VALUE) clampedMinWidth else clampedMaxWidth
        // The packed representation leaves fewer bits for the height the larger the width gets.
        if (widthSize >= 8191) {
            if (widthSize < 32767) {
                heightLimit = 65534
            } else if (widthSize < 65535) {
                heightLimit = 32766
            } else {
                // Widths of 262143 or more cannot be packed and end in the error helpers.
                if (widthSize >= 262143) {
                    ConstraintsPacking.invalidSize(widthSize)
                    ConstraintsPacking.unreachable()
                    return 0L
                }
                heightLimit = 8190
            }
        }
        val clampedMaxHeight = if (maxHeight != Int.MAX_VALUE) Math.min(heightLimit, maxHeight) else Int.MAX_VALUE
        return ConstraintsPacking.pack(clampedMinWidth, clampedMaxWidth, Math.min(heightLimit, minHeight), clampedMaxHeight)
    }

    @JvmStatic
    fun fuse(flow: SharedFlowSource, context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<Any?> {
        // 0 and -3 (optional channel) keep the flow unbuffered.
        if (capacity != 0 && capacity != -3 || onBufferOverflow != BufferOverflow.SUSPEND) {
            // Any other capacity, or a non-SUSPEND policy, wraps the flow in a buffered operator
            // carrying the requested context.
            return BufferedFlowOperator(capacity, onBufferOverflow, context, flow)
        }
        return flow
    }

    /** Returns the channel masks of the linear PCM formats in the given EDID descriptors, largest first. */
    @JvmStatic
    fun getAudioChannelMasks(descriptors: List<AudioDescriptor>?): ImmutableList<Int> {
        // Needs API 31 or higher and a non-null list; otherwise the result is empty.
        if (Build.VERSION.SDK_INT >= 31 && descriptors != null) {
            // A TreeSet with a reversed comparator removes duplicate masks and keeps the ordering.
            val masks = TreeSet<Int>(Comparator.comparing(IntValueKey()).reversed())
            for (descriptor in descriptors) {
                // Standard 1 is EDID.
                if (descriptor.standard == 1) {
                    val bytes = descriptor.descriptor
                    // Each short audio descriptor must be exactly 3 bytes; others are logged and
                    // skipped.
                    if (bytes.size != 3) {
                        Logger.warn("AudioDescriptorUtil", "Invalid SAD length: " + bytes.size)
                        continue
                    }
                    val header = bytes[0].toInt()
                    // The low three bits hold channel count minus one; e.g. header 0x0F gives 8
                    // channels and format code 1, so it is added.
                    val channelCount = (header and 7) + 1
                    // Format code 1 is linear PCM.
                    if ((header shr 3 and 0xf) == 1) {
                        masks.add(AudioChannels.maskFor(channelCount))
                    }
                }
            }
            return ImmutableList.copyOf(masks)
        }
        return ImmutableList.of()
    }
}
