// Part of the stand-in for the screen-streaming library (StreamEngine, stubs/capture): its RTMP
// client, which publishes the encoded stream as FLV tags over RTMP to one destination's url
// (rtmp://host[:port]/app/key): the handshake, connect, createStream and publish, then the
// metadata, the AVC and AAC sequence headers and the samples; deleteStream and the socket's close
// end it. Plain RTMP only.
package unnamed

import java.io.DataInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URI
import java.nio.ByteBuffer

class RtmpPublisher(url: String) {
    private val app: String
    private val key: String
    private val host: String
    private val port: Int
    private val tcUrl: String
    private var socket: Socket? = null
    private lateinit var input: DataInputStream
    private lateinit var output: OutputStream
    private var inChunk = 128
    private val outChunk = 4096
    private var streamId = 1
    private val start = System.currentTimeMillis()
    private val partial = HashMap<Int, ByteArrayOutputStream>()
    private val headers = HashMap<Int, IntArray>()

    init {
        val uri = URI(url)
        if (uri.scheme?.lowercase() != "rtmp") throw IOException("Only rtmp:// is supported here: $url")
        host = uri.host ?: throw IOException("No host in $url")
        port = if (uri.port > 0) uri.port else 1935
        val path = uri.rawPath.trim('/')
        app = path.substringBeforeLast('/', "")
        key = path.substringAfterLast('/')
        tcUrl = "rtmp://$host:$port/$app"
    }

    /** Connects and publishes; throws when the server can't be reached or refuses. */
    fun open(width: Int, height: Int, fps: Int, videoBitrate: Int) {
        val s = Socket()
        s.connect(InetSocketAddress(host, port), 5000)
        s.tcpNoDelay = true
        s.soTimeout = 5000
        socket = s
        input = DataInputStream(s.getInputStream())
        output = s.getOutputStream()
        // Handshake: C0 and C1, then S0, S1 and S2, then C2 (S1 echoed).
        val c1 = ByteArray(1536).also { java.util.Random().nextBytes(it); for (i in 0 until 8) it[i] = 0 }
        output.write(byteArrayOf(3) + c1)
        output.flush()
        val s0s1s2 = ByteArray(1 + 1536 * 2).also { input.readFully(it) }
        output.write(s0s1s2, 1, 1536)
        send(2, 1, 0, ByteBuffer.allocate(4).putInt(outChunk).array())
        command(0, "connect", 1.0, mapOf("app" to app, "type" to "nonprivate", "flashVer" to "FMLE/3.0", "tcUrl" to tcUrl))
        awaitResult("connect")
        command(0, "createStream", 2.0, null)
        val created = awaitResult("createStream")
        streamId = (created.getOrNull(3) as? Double)?.toInt() ?: 1
        command(streamId, "publish", 3.0, null, key, "live")
        awaitResult("publish")
        val meta = ByteArrayOutputStream()
        Amf.write(meta, "@setDataFrame")
        Amf.write(meta, "onMetaData")
        Amf.write(
            meta,
            mapOf(
                "width" to width.toDouble(), "height" to height.toDouble(), "framerate" to fps.toDouble(),
                "videodatarate" to videoBitrate / 1000.0, "videocodecid" to 7.0, "audiocodecid" to 10.0,
            ),
        )
        send(4, 18, streamId, meta.toByteArray())
        s.soTimeout = 0
    }

    /** The AVC sequence header from the encoder's SPS and PPS (csd-0, csd-1), when it has them. */
    fun sendVideoConfig(sps: ByteArray, pps: ByteArray) {
        val record = ByteArrayOutputStream()
        record.write(byteArrayOf(0x17, 0, 0, 0, 0, 1))
        record.write(if (sps.size > 3) sps.copyOfRange(1, 4) else byteArrayOf(0x42, 0, 0x1f))
        record.write(byteArrayOf(0xFF.toByte(), 0xE1.toByte(), (sps.size shr 8).toByte(), sps.size.toByte()))
        record.write(sps)
        record.write(byteArrayOf(1, (pps.size shr 8).toByte(), pps.size.toByte()))
        record.write(pps)
        send(6, 9, streamId, record.toByteArray())
    }

    /** The AAC sequence header: the AudioSpecificConfig of AAC LC at this rate and channel count. */
    fun sendAudioConfig(sampleRate: Int, stereo: Boolean) {
        val rates = intArrayOf(96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000)
        val index = rates.indexOf(sampleRate).coerceAtLeast(0)
        val channels = if (stereo) 2 else 1
        send(5, 8, streamId, byteArrayOf(0xAF.toByte(), 0, ((2 shl 3) or (index shr 1)).toByte(), (((index and 1) shl 7) or (channels shl 3)).toByte()))
    }

    /** One encoded sample as an FLV video (AVC NALU) or audio (AAC raw) tag. */
    fun sendSample(video: Boolean, data: ByteArray, keyframe: Boolean) {
        if (video) {
            val tag = ByteArray(9 + data.size)
            tag[0] = if (keyframe) 0x17 else 0x27
            tag[1] = 1
            // One NALU, length-prefixed.
            ByteBuffer.wrap(tag, 5, 4).putInt(data.size)
            System.arraycopy(data, 0, tag, 9, data.size)
            send(6, 9, streamId, tag)
        } else {
            send(5, 8, streamId, byteArrayOf(0xAF.toByte(), 1) + data)
        }
    }

    /** Blocks until the server closes the connection or it fails; answers why. */
    fun awaitClose(): String = try {
        while (true) readMessage()
        @Suppress("UNREACHABLE_CODE") ""
    } catch (e: IOException) {
        "The connection to $host was lost"
    }

    /** Ends the publish and closes the socket. */
    fun close() {
        runCatching { command(0, "deleteStream", 4.0, null, streamId.toDouble()) }
        runCatching { socket?.close() }
    }

    @Synchronized
    private fun send(csid: Int, type: Int, stream: Int, payload: ByteArray) {
        val time = (System.currentTimeMillis() - start).toInt() and 0xFFFFFF
        val header = ByteBuffer.allocate(12)
        header.put(csid.toByte())
        header.put((time shr 16).toByte()).put((time shr 8).toByte()).put(time.toByte())
        header.put((payload.size shr 16).toByte()).put((payload.size shr 8).toByte()).put(payload.size.toByte())
        header.put(type.toByte())
        header.put(stream.toByte()).put((stream shr 8).toByte()).put((stream shr 16).toByte()).put((stream shr 24).toByte())
        val out = ByteArrayOutputStream(payload.size + 16)
        out.write(header.array())
        var at = 0
        while (at < payload.size) {
            if (at > 0) out.write(0xC0 or csid)
            val n = minOf(outChunk, payload.size - at)
            out.write(payload, at, n)
            at += n
        }
        output.write(out.toByteArray())
        output.flush()
    }

    private fun command(stream: Int, vararg values: Any?) {
        val body = ByteArrayOutputStream()
        for (value in values) Amf.write(body, value)
        send(3, 20, stream, body.toByteArray())
    }

    /** Reads messages until the answer to this command: _result, or onStatus for publish. */
    private fun awaitResult(name: String): List<Any?> {
        while (true) {
            val (type, payload) = readMessage()
            if (type != 20) continue
            val values = Amf.readAll(payload)
            when (values.firstOrNull()) {
                "_result" -> if (name != "publish") return values
                "_error" -> throw IOException("The server refused $name")
                "onStatus" -> {
                    val code = (values.getOrNull(3) as? Map<*, *>)?.get("code") as? String ?: ""
                    if (code == "NetStream.Publish.Start") return values
                    if (code.contains("Failed") || code.contains("BadName") || code.contains("Rejected")) throw IOException(code)
                }
            }
        }
    }

    /** One whole message from the server: its type and payload (set chunk size is applied). */
    private fun readMessage(): Pair<Int, ByteArray> {
        while (true) {
            val first = input.readUnsignedByte()
            val fmt = first shr 6
            var csid = first and 0x3F
            if (csid == 0) csid = 64 + input.readUnsignedByte()
            else if (csid == 1) csid = 64 + input.readUnsignedByte() + input.readUnsignedByte() * 256
            val header = headers.getOrPut(csid) { IntArray(2) }
            if (fmt <= 2) {
                val ts = read24()
                if (fmt <= 1) {
                    header[0] = read24()
                    header[1] = input.readUnsignedByte()
                }
                if (fmt == 0) input.readInt()
                if (ts == 0xFFFFFF) input.readInt()
            }
            val buffer = partial.getOrPut(csid) { ByteArrayOutputStream() }
            val chunk = ByteArray(minOf(inChunk, header[0] - buffer.size()))
            input.readFully(chunk)
            buffer.write(chunk)
            if (buffer.size() >= header[0]) {
                val payload = buffer.toByteArray()
                buffer.reset()
                if (header[1] == 1) inChunk = ByteBuffer.wrap(payload).int and 0x7FFFFFFF
                return header[1] to payload
            }
        }
    }

    private fun read24(): Int = (input.readUnsignedByte() shl 16) or (input.readUnsignedByte() shl 8) or input.readUnsignedByte()

    /** AMF0 values: numbers, booleans, strings, objects, null. */
    private object Amf {
        fun write(out: ByteArrayOutputStream, value: Any?) {
            when (value) {
                null -> out.write(5)
                is Boolean -> out.write(byteArrayOf(1, if (value) 1 else 0))
                is Number -> out.write(ByteBuffer.allocate(9).put(0).putDouble(value.toDouble()).array())
                is String -> { out.write(2); writeName(out, value) }
                is Map<*, *> -> {
                    out.write(3)
                    for ((k, v) in value) { writeName(out, k.toString()); write(out, v) }
                    out.write(byteArrayOf(0, 0, 9))
                }
                else -> throw IllegalArgumentException(value.toString())
            }
        }

        private fun writeName(out: ByteArrayOutputStream, name: String) {
            val bytes = name.toByteArray()
            out.write(byteArrayOf((bytes.size shr 8).toByte(), bytes.size.toByte()))
            out.write(bytes)
        }

        fun readAll(data: ByteArray): List<Any?> {
            val buffer = ByteBuffer.wrap(data)
            val values = ArrayList<Any?>()
            while (buffer.hasRemaining()) values += read(buffer)
            return values
        }

        private fun read(buffer: ByteBuffer): Any? = when (val type = buffer.get().toInt()) {
            0 -> buffer.double
            1 -> buffer.get().toInt() != 0
            2 -> readName(buffer)
            3, 8 -> {
                if (type == 8) buffer.int
                val map = LinkedHashMap<String, Any?>()
                while (true) {
                    val name = readName(buffer)
                    if (name.isEmpty() && buffer.get(buffer.position()).toInt() == 9) { buffer.get(); break }
                    map[name] = read(buffer)
                }
                map
            }
            5, 6 -> null
            else -> throw IOException("AMF0 type $type")
        }

        private fun readName(buffer: ByteBuffer): String {
            val bytes = ByteArray(buffer.short.toInt() and 0xFFFF)
            buffer.get(bytes)
            return String(bytes)
        }
    }
}
