/*
 * Declares abstract primitives for reading a tagged binary message (tags, numbers in several
 * encodings, strings, limits) and adds default handshake hooks, many of them empty or throwing a
 * ProtocolException. Only skipMessage builds on the primitives: it pairs readTag with skipField
 * and uses the shared recursionDepth counter to cap nesting. isNotLazy and isGroupEnd answer by
 * runtime subclass, and parseKeyExchange and readBytes branch on isGroupEnd to decide whether to
 * throw.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public abstract class CodedReader {

    public Object extension;
    /**
     * Current nesting depth, raised by one around each skipField call in skipMessage; the int
     * constructor lets a reader start at a chosen depth.
     */
    public int recursionDepth;

    public abstract ByteBuffer readByteBuffer() throws IOException;

    public abstract void checkLastTagWas(int p0) throws ErrorBase;

    public abstract boolean isAtEnd() throws IOException;

    public abstract boolean skipField(int p0) throws IOException;

    public abstract int pushLimit(int p0) throws ErrorBase;

    public abstract int getBytesUntilLimit();

    public abstract boolean readBool() throws IOException;

    public abstract int readEnum() throws IOException;

    public abstract int readFixed32() throws IOException;

    public abstract long readFixed64() throws IOException;

    public abstract float readFloat() throws IOException;

    public abstract double readDouble() throws IOException;

    public abstract int readInt32() throws IOException;

    public abstract long readInt64() throws IOException;

    public abstract String readString() throws IOException;

    public abstract String readBytesAsString() throws IOException;

    public abstract int readTag() throws IOException;

    public abstract int readUInt32() throws IOException;

    public abstract long readUInt64() throws IOException;

    public abstract int readSInt32() throws IOException;

    public abstract long readSInt64() throws IOException;

    public abstract int readSFixed32() throws IOException;

    public abstract long readSFixed64() throws IOException;

    public abstract ExtensionList processExtensions(ExtensionList p0, List p1);

    public abstract void setVersion(int p0);

    public abstract ByteConfig processConfig(SessionInfo p0, ByteConfig p1);

    public short[] getSignatureAlgorithms() {
        return null;
    }

    public void beginHandshake(SessionInfo session) {
    }

    public void processCertificateRequest(CertificateChain chain) throws ProtocolException {
    }

    public void endHandshake(SessionInfo session) {
    }

    public void writeKeyExchange(OutputSink sink) throws IOException {
    }

    public PublicKeyShare getSecret() {
        throw null;
    }

    /**
     * Decided purely by runtime type: false only for LazyCodedReader instances.
     */
    public boolean isNotLazy() {
        return !(this instanceof LazyCodedReader);
    }

    /**
     * True only for TlsKeyExchange instances; parseKeyExchange and readBytes change behaviour on
     * this answer.
     */
    public boolean isGroupEnd() {
        return this instanceof TlsKeyExchange;
    }

    public void processSignature(SignatureData signature) throws ProtocolException {
        ConstantTime.validate(signature);
    }

    public void processClientKeys(HandshakeInput input) throws IOException {
    }

    /**
     * Default marks the first element of the chain with value 1 and leaves the rest untouched.
     */
    public void processCertificates(CertificateChain chain) throws ProtocolException {
        chain.get(0).setValue(1);
    }

    public void processServerKeys(ServerKeyParams params) throws ProtocolException {
        byte[] empty = ConstantTime.EMPTY;
        throw new ProtocolException((short) 80, null, null);
    }

    /**
     * Returns without reading the input only when isGroupEnd holds; any other reader gets a
     * ProtocolException with code 10.
     */
    public void parseKeyExchange(HandshakeInput input) throws IOException {
        if (!this.isGroupEnd()) {
            throw new ProtocolException(((short) 10), null, null);
        } else {
            return;
        }
    }

    public void throwProtocolError() throws ProtocolException {
        throw new ProtocolException(((short) 80), null, null);
    }

    // Skips fields until the end tag or a field that cannot be skipped, guarding the nesting depth
    public void skipMessage() throws IOException {
        while (true) {
            int tag = this.readTag();
            // A zero tag ends the loop without error.
            if (tag == 0) {
                break;
            }
            // The check runs before the increment, so if skipField calls back into skipMessage
            // each level adds one and the level entered at depth 100 throws ErrorBase instead.
            if (this.recursionDepth >= 100) {
                throw new ErrorBase(
                        "Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
            }
            // The depth is restored after each field, so it counts current nesting rather than
            // fields seen; if skipField throws, the decrement does not run.
            ++this.recursionDepth;
            boolean skipped = this.skipField(tag);
            --this.recursionDepth;
            // A field that skipField reports as not skipped also ends the loop.
            if (!skipped) {
                break;
            }
        }
    }

    public CodedReader() {
        super();
    }

    public CodedReader(int recursionDepth) {
        this.recursionDepth = recursionDepth;
    }

    public void checkInitialized() throws ProtocolException {
    }

    /**
     * TlsKeyExchange instances get a ProtocolException with code 80; every other reader gets null
     * from this default.
     */
    public byte[] readBytes() throws IOException {
        if (this.isGroupEnd()) {
            throw new ProtocolException(((short) 80), null, null);
        }
        return null;
    }

}
