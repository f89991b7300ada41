package unnamed;

/*
 * Hands the copy's names for the served AndroidX libraries other than Compose (lifecycle, core,
 * activity, navigation) on to them.
 */


/** The served AndroidViewModelFactory's APPLICATION_KEY under the copy's name. */
final class ApplicationKey {
    static final androidx.lifecycle.viewmodel.CreationExtras.Key<android.app.Application> APPLICATION_KEY =
            androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY;

    private ApplicationKey() {
    }
}

/** media3's ParsableByteArray under the copy's name (the served one is final, so this holds it); readUnsignedIntLittleEndian is its readLittleEndianUnsignedInt. */
final class BitStream {
    final androidx.media3.common.util.ParsableByteArray served;

    BitStream(byte[] data) {
        served = new androidx.media3.common.util.ParsableByteArray(data);
    }

    int bytesLeft() {
        return served.bytesLeft();
    }

    int readUnsignedByte() {
        return served.readUnsignedByte();
    }

    String readString(int length, java.nio.charset.Charset charset) {
        return served.readString(length, charset);
    }

    long readUnsignedIntLittleEndian() {
        return served.readLittleEndianUnsignedInt();
    }
}

/** media3's ParserException under the copy's name: malformed is createForMalformedContainer. */
class JNIException extends androidx.media3.common.ParserException {
    JNIException(String message, Throwable cause) {
        super(message, cause, true, androidx.media3.common.C.DATA_TYPE_MEDIA);
    }

    static JNIException malformed(String message, Throwable cause) {
        return new JNIException(message, cause);
    }
}

/** media3's VorbisUtil.CommentHeader: the comments of a Vorbis comment header. */
final class VorbisComments {
    final String[] comments;
    final byte kind;

    VorbisComments(String[] comments, byte kind) {
        this.comments = comments;
        this.kind = kind;
    }
}

