/*
 * Drives Ogg seeking as a state machine in seekState: 0 is start, 1 finds the last page, 2
 * bisects, 3 scans forward and 4 is idle. Each read call returns a byte position the caller should
 * move to, -1 when there is nothing to do, or a negative value that encodes a granule. At first
 * the total granule count is found by scanning the last pages before endOffset. startSeek then
 * sets a target, and read narrows a byte window by interpolation. It switches to a page-by-page
 * forward scan once the window is small or the nearest page is close enough.
 */
package unnamed;

import java.io.EOFException;

public final class OggPageSeeker
implements GranuleSeeker {
    public long totalGranules;
    public final StreamReader streamReader;
    public final PageHeader pageReader;
    public final long startOffset;
    public final long endOffset;
    public long lowPosition;
    public long highPosition;
    public long lowGranule;
    public long highGranule;
    public long startPosition;
    public long targetGranule;
    public byte seekState;

    public OggPageSeeker(StreamReader streamReader, long l, long l2, long l3, long l4, boolean bl) {
        // Needs startOffset >= 0 and endOffset > startOffset. When l3 equals the payload length,
        // or bl is set, l4 is taken as the total granule count and no end scan is done. For
        // example, start 100, end 10100 and l3 10000 skip the scan.
        Assertions2.checkArgument(l >= 0L && l2 > l);
        this.streamReader = streamReader;
        this.startOffset = l;
        this.endOffset = l2;
        if (l3 == l2 - l || bl) {
            this.totalGranules = l4;
            this.seekState = 4;
        } else {
            this.seekState = 0;
        }
        this.pageReader = new PageHeader();
    }

    @Override
    public final long read(Config config) throws EOFException, ContainerParseException {
        byte seekState = this.seekState;
        long endOffset = this.endOffset;
        PageHeader pageReader = this.pageReader;
        if (seekState != 0) {
            if (seekState != 1) {
                if (seekState != 2) {
                    if (seekState != 3) {
                        if (seekState == 4) {
                            return -1L;
                        }
                        // Any state value other than 0 to 4 fails here.
                        Assertions.failState();
                        return 0L;
                    }
                } else {
                    long nextPosition;
                    // A collapsed window means bisection is finished, so the state moves on to the
                    // forward scan.
                    if (this.lowPosition == this.highPosition) {
                        nextPosition = -1L;
                    } else {
                        long position = config.getPosition();
                        // Looks for a page only below highPosition. If none is found, the search
                        // falls back to lowPosition, and it fails when the reader is already
                        // there.
                        if (!pageReader.skipToNextPage(config, this.highPosition)) {
                            nextPosition = this.lowPosition;
                            if (nextPosition == position) {
                                Assertions.failWithMessage("No ogg page can be found.");
                                return 0L;
                            }
                        } else {
                            // The header is only peeked and the peek is reset, so the page is
                            // still unread for the next step.
                            pageReader.populate(config, false);
                            config.resetPeekPosition();
                            long targetGranule = this.targetGranule;
                            long granulePosition = pageReader.granulePosition;
                            long granuleDistance = targetGranule - granulePosition;
                            int pageSize = pageReader.headerSize + pageReader.bodySize;
                            // Bisection stops once the target lies 0 to 71999 granules after this
                            // page.
                            if (0L <= granuleDistance && granuleDistance < 72000L) {
                                nextPosition = -1L;
                            } else {
                                // Narrow the search window around the target granule.
                                if (granuleDistance < 0L) {
                                    // A page past the target becomes the upper bound, starting at
                                    // the position the search began from.
                                    this.highPosition = position;
                                    this.highGranule = granulePosition;
                                } else {
                                    // A page before the target moves the lower bound to just past
                                    // its end.
                                    this.lowPosition = config.getPosition() + pageSize;
                                    this.lowGranule = pageReader.granulePosition;
                                }
                                long highPosition = this.highPosition;
                                nextPosition = this.lowPosition;
                                // A window under 100000 bytes collapses to lowPosition. That
                                // position is returned, and the next call sees low equal to high
                                // and switches to scanning.
                                if (highPosition - nextPosition < 100000L) {
                                    this.highPosition = nextPosition;
                                } else {
                                    // Interpolates, starting one page back, or two when the target
                                    // lies before this page. For example, with low 504000, high
                                    // 1000000, granules 240000 to 480000, a page at 500000 of 4000
                                    // bytes and a target of 360000: the estimate is 500000 - 4000
                                    // = 496000, and next = 496000 * 120000 / 240000 + 496000 =
                                    // 744000, clamped to [504000, 999999].
                                    long offset = pageSize * (granuleDistance <= 0L ? 2L : 1L);
                                    long estimate = config.getPosition() - offset;
                                    long high = this.highPosition;
                                    long low = this.lowPosition;
                                    nextPosition = IndexUtils.constrainValue((high - low) * granuleDistance / (this.highGranule - this.lowGranule) + estimate, low, high - 1L);
                                }
                            }
                        }
                    }
                    if (nextPosition != -1L) {
                        return nextPosition;
                    }
                    // Falls through into the forward scan below.
                    this.seekState = 3;
                }
                // Skips each page whose granule is at most the target and makes it the new lower
                // bound. At the first page past the target, the peek is reset so that page stays
                // unread. read then returns -(lowGranule + 2), which is always below -1; for
                // example, lowGranule 48000 gives -48002.
                while (true) {
                    pageReader.skipToNextPage(config, -1L);
                    pageReader.populate(config, false);
                    if (pageReader.granulePosition > this.targetGranule) {
                        config.resetPeekPosition();
                        this.seekState = 4;
                        return -(this.lowGranule + 2L);
                    }
                    config.skipFully(pageReader.headerSize + pageReader.bodySize);
                    this.lowPosition = config.getPosition();
                    this.lowGranule = pageReader.granulePosition;
                }
            }
        } else {
            // The starting position is remembered so it can be returned once the end scan
            // finishes. If the current position is more than 65307 bytes before endOffset, the
            // caller is first sent there.
            long position = this.startPosition = config.getPosition();
            this.seekState = 1;
            long searchStart = endOffset - 65307L;
            if (searchStart > position) {
                return searchStart;
            }
        }
        // Resets the header so no stale type or granule from an earlier page affects the scan.
        pageReader.type = 0;
        pageReader.granulePosition = 0L;
        pageReader.pageSegmentCount = 0;
        pageReader.headerSize = 0;
        pageReader.bodySize = 0;
        if (pageReader.skipToNextPage(config, -1L)) {
            pageReader.populate(config, false);
            config.skipFully(pageReader.headerSize + pageReader.bodySize);
            // Keeps the granule of the last page fully read. The walk stops at a page with type
            // bit 4, when no further page is found, at endOffset, when populate fails, or when
            // skipping a page hits end of input.
            long granulePosition = pageReader.granulePosition;
            // Walk to the last page to find the total granule count.
            while ((pageReader.type & 4) != 4 && pageReader.skipToNextPage(config, -1L) && config.getPosition() < endOffset && pageReader.populate(config, true)) {
                int pageSize = pageReader.headerSize + pageReader.bodySize;
                try {
                    if (false) {
                        throw (EOFException) null;
                    }
                    config.skipFully(pageSize);
                } catch (EOFException eOFException) {
                    break;
                }
                granulePosition = pageReader.granulePosition;
            }
            // The last granule seen becomes the total. The caller is sent back to the position
            // where the scan began.
            this.totalGranules = granulePosition;
            this.seekState = 4;
            return this.startPosition;
        }
        // Reached when no page at all is found from the current position.
        Errors.endOfInput();
        return 0L;
    }

    @Override
    public final SeekPoints createSeekMap() {
        // A seek map exists only when a non-zero total granule count is known.
        if (this.totalGranules != 0L) {
            return new PageSeekMap(this);
        }
        return null;
    }

    @Override
    public final void startSeek(long l) {
        // Clamps the target to 0 through totalGranules - 1. For example, a total of 480000 and a
        // request of 500000 give 479999. The window is reset to the whole payload and the granule
        // range, and bisection starts.
        this.targetGranule = IndexUtils.constrainValue(l, 0L, this.totalGranules - 1L);
        this.seekState = 2;
        this.lowPosition = this.startOffset;
        this.highPosition = this.endOffset;
        this.lowGranule = 0L;
        this.highGranule = this.totalGranules;
    }
}
