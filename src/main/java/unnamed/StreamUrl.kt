package unnamed

/** The RTMP url of a server and a stream key. */
object StreamUrl {
    /** The key is appended as the url's last path segment, with one slash between them. */
    fun build(server: String, streamKey: String): String = server.trimEnd('/') + "/" + streamKey
}
