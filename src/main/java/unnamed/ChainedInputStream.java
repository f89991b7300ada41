/*
 * Presents a chain of StreamSource objects, decoded one by one from the MacState's input, as a
 * single InputStream. Both read methods open each source's stream in turn and move on when that
 * stream ends. current is null before the first source opens and again after the chain ends. first
 * tells those two states apart.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class ChainedInputStream extends InputStream {
    public InputStream current;
    public boolean first = true;
    public final MacState source;

    public ChainedInputStream(MacState source) {
        this.source = source;
    }

    /**
     * A negative tag means the input is exhausted, and a null decoded object ends the chain the
     * same way. Any other non-StreamSource object goes to Failures.unknownObject, and null is
     * returned if that call returns.
     */
    public final StreamSource nextSource() throws IOException {
        MacState state = this.source;
        int tag = ((ByteInput) state.input).read();
        SourceObject next;
        if (tag < 0) {
            next = null;
        } else {
            next = state.readObject(tag);
        }
        if (next == null) {
            return null;
        }
        if (next instanceof StreamSource) {
            return (StreamSource) next;
        }
        Failures.unknownObject("unknown object encountered: ", next.getClass());
        return null;
    }

    @Override
    public final int read() throws IOException {
        if (this.current == null) {
            // After the first source has opened, first is false, so a null current means the chain
            // has ended and no further tags are read. If no source existed at all, first stays
            // true and the next call tries again.
            if (!this.first) {
                return -1;
            }
            StreamSource sourceStream = nextSource();
            if (sourceStream == null) {
                return -1;
            }
            this.first = false;
            this.current = sourceStream.openStream();
        }
        while (true) {
            int value = this.current.read();
            if (value >= 0) {
                return value;
            }
            StreamSource nextStream = nextSource();
            if (nextStream == null) {
                this.current = null;
                return -1;
            }
            this.current = nextStream.openStream();
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        if (this.current == null) {
            if (!this.first) {
                return -1;
            }
            StreamSource sourceStream = nextSource();
            if (sourceStream == null) {
                return -1;
            }
            this.first = false;
            this.current = sourceStream.openStream();
        }
        // Fills from successive streams until length bytes are read. Example: sources of 3 and 2
        // bytes with a length of 4 read 3 bytes, hit the end, then read 1 byte from the second
        // source and return 4. If the chain ends early, the partial count is returned, or -1 when
        // it is 0.
        int total = 0;
        while (true) {
            int count = this.current.read(buffer, offset + total, length - total);
            if (count >= 0) {
                total += count;
                if (total == length) {
                    return total;
                }
                continue;
            }
            StreamSource nextStream = nextSource();
            if (nextStream == null) {
                this.current = null;
                if (total < 1) {
                    return -1;
                }
                return total;
            }
            this.current = nextStream.openStream();
        }
    }
}
