/*
 * Gain curve for Media3's GainProcessor: a constant volume scaled by a linear fade-in from the
 * start and a linear fade-out ending at totalDurationUs. Positions are microseconds shifted by
 * offsetUs.
 */
package unnamed;

import androidx.media3.common.audio.GainProcessor;

import java.util.List;

public final class FadeEnvelope implements GainProcessor.GainProvider {
   public final float volume;
   public final long offsetUs;
   public final long totalDurationUs;
   public final long fadeInUs;
   public final long fadeOutUs;

   public FadeEnvelope(float volume, long offsetUs, long totalDurationUs, long fadeInUs, long fadeOutUs) {
      this.volume = volume;
      this.offsetUs = offsetUs;
      this.totalDurationUs = totalDurationUs;
      this.fadeInUs = fadeInUs;
      this.fadeOutUs = fadeOutUs;
   }

   public final float gainAt(int sampleRate, long frame) {
      List defaults = AudioLists.DEFAULT;
      // Example: frame 24000 at 48000 Hz with offset 0 is 500000 µs. With fadeInUs 1000000 and
      // volume 1, that gives gain 0.5.
      double positionUs = frame * 1E06 / sampleRate + this.offsetUs;
      double totalUs = this.totalDurationUs;
      double fadeInUs = this.fadeInUs;
      double fadeOutUs = this.fadeOutUs;
      double gain = this.volume;
      if (fadeInUs > 0.0 && positionUs < fadeInUs) {
         gain *= Math.max(0.0, positionUs / fadeInUs);
      }

      // In the last fadeOutUs the gain falls linearly to 0 at totalUs and is clamped at 0 beyond
      // it. Where the fades overlap, both factors multiply.
      return (float)(fadeOutUs > 0.0 && positionUs > totalUs - fadeOutUs ? gain * Math.max(0.0, (totalUs - positionUs) / fadeOutUs) : gain);
   }

   public final long computeNextTick(int sampleRate, long frame) {
      long next;
      // Only an exact gain of 1.0 counts as unity; any other gain returns the current frame.
      // Without a fade-out the result is Long.MIN_VALUE. Otherwise the fade-out start is converted
      // to a frame, capped at 60 seconds ahead and kept at least one frame ahead. Example: total
      // 10 s, fade-out 2 s, offset 0, 48000 Hz and frame 96000 give 384000.
      if (this.gainAt(sampleRate, frame) == 1.0F) {
         long fadeOutUs = this.fadeOutUs;
         if (fadeOutUs <= 0L) {
            next = Long.MIN_VALUE;
         } else {
            long remainingUs = this.totalDurationUs - fadeOutUs - this.offsetUs;
            long rate = sampleRate;
            next = Math.max(1L + frame, Math.min(remainingUs * rate / 1000000L, rate * 60L + frame));
         }
      } else {
         next = frame;
      }

      return next;
   }

   // Media3's GainProcessor asks with the frame first.
   @Override
   public float getGainFactorAtSamplePosition(long samplePosition, int sampleRate) {
      return gainAt(sampleRate, samplePosition);
   }

   @Override
   public long isUnityUntil(long samplePosition, int sampleRate) {
      return computeNextTick(sampleRate, samplePosition);
   }
}
