/*
 * Tracks one picture in a video stream. consume reads the coding-type byte after a picture header
 * to decide the key-frame flag, and finishSample sends the sample's time, flag, size and trailing
 * byte count to the output. The header byte may arrive in a later chunk, so bytesScanned carries
 * progress between consume calls.
 */
package unnamed;

public final class Mp4PictureTracker {
   public boolean sampleActive;
   public boolean awaitingCodingType;
   public boolean keyframe;
   public int startCode;
   public int bytesScanned;
   public long samplePosition;
   public long sampleTimeUs;
   public final SampleOutput output;

   public Mp4PictureTracker(SampleOutput output) {
      this.output = output;
   }

   public final void consume(byte[] data, int offset, int limit) {
      if (this.awaitingCodingType) {
         int scanned = this.bytesScanned;
         // The byte sits one past the header start, shifted back by bytes already scanned. For
         // example, a call with offset 5 and limit 6 stores 1, and a next call with offset 0 reads
         // index 0.
         int index = offset + 1 - scanned;
         if (index < limit) {
            boolean isKeyframe;
            // a coding type of zero in the top two bits marks a key frame
            if (((data[index] & 192) >> 6 == 0)) {
               isKeyframe = true;
            } else {
               isKeyframe = false;
            }

            this.keyframe = isKeyframe;
            this.awaitingCodingType = false;
         } else {
            // The byte lies beyond this chunk, so the bytes seen here are added to the count for
            // the next call.
            this.bytesScanned = limit - offset + scanned;
         }
      }
   }

   public final void finishSample(int bytesAfter, long position, boolean ready) {
      Assertions2.checkState(this.sampleTimeUs != -9223372036854775807L);
      // Metadata is sent only for start code 182 with ready and an active sample. The size is
      // position minus the stored start, for example 5000 minus 4200 gives 800 bytes.
      if (this.startCode == 182 && ready && this.sampleActive) {
         long start = this.samplePosition;
         int sampleSize = (int)(position - start);
         int sampleFlags;
         if (this.keyframe) {
            sampleFlags = 1;
         } else {
            sampleFlags = 0;
         }

         this.output.sampleMetadata(this.sampleTimeUs, sampleFlags, sampleSize, bytesAfter, null);
      }

      // For every start code except 179, the next sample starts at position. After 179 the earlier
      // start is kept.
      if (this.startCode != 179) {
         this.samplePosition = position;
      }
   }
}
