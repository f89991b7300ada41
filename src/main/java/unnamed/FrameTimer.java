/*
 * Measures how regular a stream of timestamps is. addSample compares each new interval with the
 * interval between the first two samples and marks a slot of a 15-slot ring when they differ by
 * more than 1000000 units. isStable reports true once more than 15 samples have arrived and no
 * slot is marked. reset starts a new sequence.
 */
package unnamed;

import java.util.Arrays;

public final class FrameTimer {
    private static final int SLIDING_WINDOW_SIZE = 15;
    public long firstTime;
    public long lastInterval;
    public long lastTime;
    public long sampleCount;
    public long goodCount;
    public long intervalSum;
    public int outlierCount;
    /**
     * Slot sampleCount % 15 is rewritten on each sample, so outlierCount is the number of true
     * entries, which reflect at most the last 15 intervals.
     */
    public final boolean[] outlierWindow;

    public FrameTimer() {
        this.outlierWindow = new boolean[15];
    }

    public final boolean isStable() {
        return this.sampleCount > 15L && this.outlierCount == 0;
    }

    public final void addSample(long timestampUs) {
        if (this.sampleCount == 0L) {
            this.firstTime = timestampUs;
        } else if (this.sampleCount == 1L) {
            long interval = timestampUs - this.firstTime;
            this.lastInterval = interval;
            this.intervalSum = interval;
            this.goodCount = 1L;
        } else {
            long interval = timestampUs - this.lastTime;
            int slot = (int)(this.sampleCount % SLIDING_WINDOW_SIZE);
            // lastInterval is set only on the second sample. For example, samples 0, 33333 and
            // 66666 give interval 33333 and deviation 0, counted as good in slot 2.
            long deviation = Math.abs(interval - this.lastInterval);
            if (deviation <= 1000000) {
                this.goodCount++;
                this.intervalSum += interval;
                if (this.outlierWindow[slot]) {
                    this.outlierWindow[slot] = false;
                    this.outlierCount--;
                }
            } else {
                if (!this.outlierWindow[slot]) {
                    this.outlierWindow[slot] = true;
                    this.outlierCount++;
                }
            }
        }
        this.sampleCount++;
        this.lastTime = timestampUs;
    }

    public final void reset() {
        this.sampleCount = 0L;
        this.goodCount = 0L;
        this.intervalSum = 0L;
        this.outlierCount = 0;
        Arrays.fill(this.outlierWindow, false);
    }
}
