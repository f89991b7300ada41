/*
 * Runs a bounded pipeline from input samples to decoded output samples. A caller takes one input
 * sample with dequeueInputBuffer and must hand it back with queueInputBuffer before taking
 * another. Queued samples get increasing indexes and wait in outputQueue. dequeueOutputBuffer
 * decodes every waiting sample whose time has been reached by setTimeUs, using the subclass hooks
 * decodeBuffer, hasPendingOutput and createSeekMap. flush returns every queued or in-hand input
 * sample to the free pool and restarts the index count.
 */
package unnamed;

import java.util.ArrayDeque;

public abstract class AbstractSampleQueue
implements SampleDecoder {
    public final ArrayDeque freeBuffers;
    public final ArrayDeque pendingSamples;
    public final ArrayDeque outputQueue;
    public long nextSampleIndex;
    public long lastSeekTimeUs;
    public QueuedSample current;
    /**
     * -9223372036854775807 (Long.MIN_VALUE + 1) means no minimum is set. queueInputBuffer compares
     * against this exact value before it drops any sample.
     */
    public long minimumTimeUs = -9223372036854775807L;

    public AbstractSampleQueue() {
        this.freeBuffers = new ArrayDeque<>();
        // The pool holds ten input samples. Once all ten are queued or in hand, dequeueInputBuffer
        // returns null.
        for (int i = 0; i < 10; ++i) {
            this.freeBuffers.add(new QueuedSample(1));
        }
        this.pendingSamples = new ArrayDeque<>();
        // Two output samples are created, each owned by a ReleaseCallback that refers back to this
        // queue. dequeueOutputBuffer takes from these and returns null while none is left.
        for (int i = 0; i < 2; ++i) {
            ReleaseCallback releaseCallback = new ReleaseCallback(this, (byte) 6);
            OutputSample outputSample = new OutputSample();
            outputSample.owner = releaseCallback;
            this.pendingSamples.add(outputSample);
        }
        this.outputQueue = new ArrayDeque<>();
    }

    @Override
    public final void setMinimumTimeUs(long l) {
        this.minimumTimeUs = l;
    }

    @Override
    public final void setTimeUs(long l) {
        this.lastSeekTimeUs = l;
    }

    @Override
    public final Object dequeueInputBuffer() {
        // Only one input sample may be in hand at a time. A second dequeue before queueInputBuffer
        // fails this check.
        Assertions2.checkState(this.current == null);
        if (this.freeBuffers.isEmpty()) {
            return null;
        }
        QueuedSample sample = (QueuedSample) this.freeBuffers.pollFirst();
        this.current = sample;
        return sample;
    }

    @Override
    public final void queueInputBuffer(DecoderInput input) {
        // Only the exact sample last handed out by dequeueInputBuffer is accepted.
        Assertions2.checkArgument(input == this.current);
        QueuedSample sample = (QueuedSample) input;
        long timeUs;
        long minimumTimeUs;
        // Samples ending before the minimum time are recycled unless they mark the end of stream.
        if (!sample.hasFlag(4) && (timeUs = sample.timeUs) != Long.MIN_VALUE && (minimumTimeUs = this.minimumTimeUs) != -9223372036854775807L && timeUs < minimumTimeUs) {
            sample.clear();
            this.freeBuffers.add(sample);
        } else {
            // Indexes run 0, 1, 2 and so on in queueing order. flush resets the count to 0.
            sample.queueIndex = this.nextSampleIndex++;
            this.outputQueue.add(sample);
        }
        this.current = null;
    }

    @Override
    public void flush() {
        this.nextSampleIndex = 0L;
        this.lastSeekTimeUs = 0L;
        ArrayDeque freeBuffers;
        while (true) {
            boolean bl = this.outputQueue.isEmpty();
            freeBuffers = this.freeBuffers;
            if (bl) break;
            // Each queued sample is cleared and returned to the free pool. Output samples already
            // handed out are left alone.
            SampleBuffer sample = (QueuedSample) this.outputQueue.poll();
            String deviceInfo = IndexUtils.DEVICE_INFO;
            sample.clear();
            freeBuffers.add(sample);
        }
        SampleBuffer current = this.current;
        if (current != null) {
            current.clear();
            freeBuffers.add(current);
            this.current = null;
        }
    }

    @Override
    public void release() {
    }

    public abstract void decodeBuffer(QueuedSample sample);

    public abstract CueSet createSeekMap();

    public abstract boolean hasPendingOutput();

    @Override
    public OutputSample dequeueOutputBuffer() {
        ArrayDeque pendingSamples = this.pendingSamples;
        if (pendingSamples.isEmpty()) {
            return null;
        }
        // Processes waiting samples in order until one lies beyond lastSeekTimeUs. For example,
        // with lastSeekTimeUs 1000 and queued times 500, 900 and 1500, the samples at 500 and 900
        // are handled, and the one at 1500 stays queued.
        while (true) {
            ArrayDeque outputQueue = this.outputQueue;
            if (outputQueue.isEmpty()) {
                return null;
            }
            SampleBuffer next = (QueuedSample) outputQueue.peek();
            String deviceInfo = IndexUtils.DEVICE_INFO;
            if (next.timeUs > this.lastSeekTimeUs) {
                break;
            }
            QueuedSample sample = (QueuedSample) outputQueue.poll();
            boolean endOfStream = sample.hasFlag(4);
            ArrayDeque freeBuffers = this.freeBuffers;
            if (endOfStream) {
                // An end-of-stream sample is not decoded. It yields an output sample carrying flag
                // 4, and the input is recycled.
                OutputSample outputSample = (OutputSample) pendingSamples.pollFirst();
                outputSample.addFlag(4);
                sample.clear();
                freeBuffers.add(sample);
                return outputSample;
            }
            // Each sample is decoded first. An output sample is handed out only if the subclass
            // then reports pending output, and it gets the cues from createSeekMap. The input's
            // time is copied into both timeUs and subsampleOffsetUs.
            this.decodeBuffer(sample);
            if (this.hasPendingOutput()) {
                CueSet cues = this.createSeekMap();
                OutputSample outputSample = (OutputSample) pendingSamples.pollFirst();
                long l = outputSample.timeUs = sample.timeUs;
                outputSample.cues = cues;
                outputSample.subsampleOffsetUs = l;
                sample.clear();
                freeBuffers.add(sample);
                return outputSample;
            }
            // A decoded sample that produced no output is recycled, and the loop moves on to the
            // next one.
            sample.clear();
            freeBuffers.add(sample);
        }
        return null;
    }
}
