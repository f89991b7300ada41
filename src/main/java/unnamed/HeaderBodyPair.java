/*
 * Immutable pair of a FrameTiming header and a FutureFrame body.
 */
package unnamed;

public final class HeaderBodyPair {
    public final FrameTiming header;
    public final FutureFrame body;

    public HeaderBodyPair(FrameTiming header, FutureFrame body) {
        this.header = header;
        this.body = body;
    }
}
