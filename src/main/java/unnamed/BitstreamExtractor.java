/*
 * Extracts a single-track audio bitstream stored in pages. detectReader peeks at the first page to
 * choose one of three packet readers. read then drives that reader through a state byte: 0 reads
 * header packets until the format and a seeker are known, 1 skips to the audio start, 2 alternates
 * seek steps with sample output, and 3 reports end of input. The first read creates track 0 and
 * wires the reader to the sink. seek clears the page assembler and either reruns setup or gives
 * the seeker a granule target.
 */
package unnamed;

import java.io.EOFException;
import java.util.Arrays;

public final class BitstreamExtractor implements ContainerExtractor {
    /**
     * Only peeks. It reads the page header and up to 8 body bytes, and requires bit 2 in the page
     * type (type 6 passes, type 4 fails). It tries three signatures in order, rewinding the
     * scanner before each, and stores the first reader that matches. It returns false if no
     * signature matches or the header cannot be read.
     */
    public final boolean detectReader(ExtractorSource input) throws EOFException, MalformedMediaException {
        PageHeader pageHeader = new PageHeader();
        if (!pageHeader.populate(input, true) || (pageHeader.type & 2) != 2) {
            return false;
        }
        // Bodies shorter than 8 bytes are peeked whole, so each check below has to guard against
        // running short.
        int length = Math.min(pageHeader.bodySize, 8);
        ByteScanner scanner = new ByteScanner(length);
        input.peekFully(scanner.data, 0, length);
        scanner.setPosition(0);
        // 0x7F followed by "FLAC"
        if (scanner.bytesLeft() >= 5 && scanner.readUnsignedByte() == 127 && scanner.readUnsignedInt() == 1179402563L) {
            this.reader = new FlacPacketReader();
        } else {
            scanner.setPosition(0);
            boolean matched = false;
            try {
                // A malformed header here counts as a non-match, so the last signature still gets
                // its try.
                matched = HeaderChecks.verifyHeaderType(1, scanner, true);
            } catch (MalformedMediaException ignored) {
            }
            if (matched) {
                this.reader = new TypedHeaderReader();
            } else {
                scanner.setPosition(0);
                if (!SignatureReader.matchesSignature(scanner, SignatureReader.SIGNATURE)) {
                    return false;
                }
                this.reader = new SignatureReader();
            }
        }
        return true;
    }

    /**
     * Null until detectReader succeeds; read runs detection itself when nothing has set it yet.
     */
    public PacketStreamReader reader;
    public ExtractorSink output;
    /**
     * Set once the track exists and the reader is wired, so track 0 is created only once.
     */
    public boolean initialized;

    @Override
    public final void init(ExtractorSink output) {
        this.output = output;
    }

    @Override
    public final int read(ExtractorSource input, SeekTarget targetLocation) throws EOFException, MalformedMediaException {
        if (this.reader == null) {
            if (!detectReader(input)) {
                throw MalformedMediaException.create("Failed to determine bitstream type", null);
            }
            // detectReader moved the peek position; resetting it lets the reader see the first
            // page from its start.
            input.resetPeekPosition();
        }
        if (!this.initialized) {
            // A single track with id 0 and type 1; endTracks follows at once because no other
            // tracks are declared.
            TrackSink track = this.output.track(0, 1);
            this.output.endTracks();
            PacketStreamReader newReader = this.reader;
            newReader.extractorOutput = this.output;
            newReader.trackOutput = track;
            newReader.setup(true);
            this.initialized = true;
        }
        PacketStreamReader streamReader = this.reader;
        PacketAssembler packets = streamReader.pageState;
        ByteScanner pageBuffer = packets.pageBuffer;
        String platformDescription = PlatformInfo.DESCRIPTION;
        byte state = streamReader.state;
        if (state != 0) {
            if (state == 1) {
                // State 1 skips input up to packetStartPosition, then hands over to state 2 on the
                // next call.
                input.skipFully((int) streamReader.packetStartPosition);
                streamReader.state = (byte) 2;
                return 0;
            }
            if (state == 2) {
                // A non-negative result is a byte position to jump to, and -1 means nothing is
                // pending. A value below -1 encodes granules to skip as -(value + 2), so -7 skips
                // 5.
                long seekPosition = streamReader.seeker.read(input);
                if (seekPosition >= 0) {
                    targetLocation.position = seekPosition;
                    return 1;
                }
                if (seekPosition < -1) {
                    streamReader.skipPages(-(seekPosition + 2));
                }
                // commentsSent makes the seek map and duration go out once, after the first seek
                // step.
                if (!streamReader.commentsSent) {
                    SeekMapping seekMap = streamReader.seeker.createSeekMap();
                    streamReader.extractorOutput.seekMap(seekMap);
                    streamReader.trackOutput.setDurationUs(seekMap.getDurationUs());
                    streamReader.commentsSent = true;
                }
                // A positive bytesToSkip lets the page already held in pageBuffer be used without
                // reading another. It is cleared either way.
                if (streamReader.bytesToSkip > 0 || packets.populate(input)) {
                    streamReader.bytesToSkip = 0L;
                    long granules = streamReader.readGranule(pageBuffer);
                    if (granules >= 0) {
                        long granulePosition = streamReader.granulePosition;
                        // Output waits until the page reaches the pending target. With
                        // pendingSeekUs at -1 and non-negative positions, every page passes.
                        if (granulePosition + granules >= streamReader.pendingSeekUs) {
                            // For example, 96000 granules at 48000 Hz gives 2000000 us, the time
                            // of the page's first granule.
                            long timeUs = (granulePosition * 1000000) / streamReader.sampleRate;
                            streamReader.trackOutput.sampleData(pageBuffer.limit, pageBuffer);
                            // Each page body becomes one sample of pageBuffer.limit bytes.
                            streamReader.trackOutput.sampleMetadata(timeUs, 1, pageBuffer.limit, 0, null);
                            streamReader.pendingSeekUs = -1L;
                        }
                    }
                    // The position advances for skipped pages too, so later timestamps stay right.
                    streamReader.granulePosition += granules;
                    return 0;
                }
                // No more pages; state 3 makes later calls return -1 at once.
                streamReader.state = (byte) 3;
                return -1;
            }
            if (state != 3) {
                Failures.illegalState();
                return 0;
            }
            return -1;
        }
        // State 0 feeds pages to readHeaders while it returns true. bytesToSkip records how far
        // input has moved past the last packet start.
        while (packets.populate(input)) {
            long position = input.getPosition();
            long start = streamReader.packetStartPosition;
            streamReader.bytesToSkip = position - start;
            if (streamReader.readHeaders(pageBuffer, start, streamReader.setupData)) {
                streamReader.packetStartPosition = input.getPosition();
            } else {
                // Headers are done: the setup data supplies the format, the sample rate and
                // possibly a seeker.
                TrackFormat format = (TrackFormat) streamReader.setupData.format;
                streamReader.sampleRate = format.sampleRate;
                if (!streamReader.formatSet) {
                    streamReader.trackOutput.format(format);
                    streamReader.formatSet = true;
                }
                HeaderSeeker headerSeeker = (HeaderSeeker) streamReader.setupData.seeker;
                if (headerSeeker != null) {
                    streamReader.seeker = headerSeeker;
                } else if (input.getLength() == -1) {
                    streamReader.seeker = new TaggedInstance((byte) 18);
                } else {
                    PageHeader header = packets.header;
                    streamReader.seeker = new ByteRangeSeeker(streamReader, streamReader.packetStartPosition, input.getLength(), header.headerSize + header.bodySize, header.granulePosition, (header.type & 4) != 0);
                }
                streamReader.state = (byte) 2;
                byte[] data = pageBuffer.data;
                // Grows the page buffer to at least 65025 bytes, keeping its contents and limit.
                if (data.length != 65025) {
                    pageBuffer.replaceData(pageBuffer.limit, Arrays.copyOf(data, Math.max(65025, pageBuffer.limit)));
                }
                return 0;
            }
        }
        // Input ended before the headers were complete.
        streamReader.state = (byte) 3;
        return -1;
    }

    @Override
    public final void release() {
    }

    @Override
    public final boolean sniff(ExtractorSource input) throws EOFException {
        try {
            return detectReader(input);
        } catch (MalformedMediaException ignored) {
            return false;
        }
    }

    @Override
    public final void seek(long offset, long timeUs) {
        PacketStreamReader streamReader = this.reader;
        if (streamReader != null) {
            PacketAssembler packets = streamReader.pageState;
            PageHeader header = packets.header;
            header.type = 0;
            header.granulePosition = 0L;
            header.segmentCount = 0;
            header.headerSize = 0;
            header.bodySize = 0;
            packets.pageBuffer.reset(0);
            packets.currentSegmentIndex = -1;
            packets.populated = false;
            if (offset == 0) {
                streamReader.setup(!streamReader.commentsSent);
            } else if (streamReader.state != 0) {
                // Converts time to granules: 1500000 us at 44100 Hz gives 66150. State 2 then lets
                // the seeker find that granule.
                streamReader.pendingSeekUs = (streamReader.sampleRate * timeUs) / 1000000;
                PageSeeker seeker = streamReader.seeker;
                String platformDescription = PlatformInfo.DESCRIPTION;
                seeker.startSeek(streamReader.pendingSeekUs);
                streamReader.state = (byte) 2;
            }
        }
    }
}
