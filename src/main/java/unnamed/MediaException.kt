package unnamed

/** A media file or an edit the editor can't use; its message is shown as it is. */
class MediaException(message: String) : Exception(message)
