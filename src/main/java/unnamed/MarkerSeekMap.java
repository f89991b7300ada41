/*
 * Seeks inside a stream by scanning for frame headers that start with a fixed two-byte marker.
 * searchForMarker moves the peek position byte by byte until FrameHeaders accepts a header, then
 * reads its sample number into the scratch holder. search runs it twice, once at the current point
 * and once past the frame just found. From the two sample numbers it picks one of three result
 * codes. Both methods move only the peek position, never the read position.
 */
package unnamed;

import java.nio.ByteOrder;

public final class MarkerSeekMap implements OffsetSeeker {

   public final StreamMetadata source;
   public final int marker;
   public final SampleHolder scratch;

   public MarkerSeekMap(StreamMetadata source, int marker) {
      this.source = source;
      this.marker = marker;
      this.scratch = new SampleHolder();
   }

   // Peeks forward to the next valid frame header and returns its sample number,
   // or the total sample count when the end of the input is reached first.
   public final long searchForMarker(InputSource input) {
      SampleHolder holder;
      StreamMetadata metadata;
      while(true) {
         long peekPosition = input.getPeekPosition();
         // The last 6 bytes are never scanned; with a length of 1000 the loop stops once the peek
         // position reaches 994.
         long limit = input.getLength() - 6L;
         holder = this.scratch;
         metadata = this.source;
         if(peekPosition >= limit) {
            break;
         }

         long frameStart = input.getPeekPosition();
         ParsableBytes bytes = new ParsableBytes(17);
         byte[] data = bytes.data;
         int count = 0;
         input.peekFully(data, 0, 2);
         char header = bytes.peekChar(0, ByteOrder.BIG_ENDIAN);
         int marker = this.marker;
         // On a marker match, up to 15 more bytes are peeked, so a frame near the end may yield
         // fewer than 17 and the limit is set to what was read.
         if(header == marker) {
            byte[] buffer = bytes.data;
            int read;
            for(; count < 15; count += read) {
               read = input.peek(buffer, 2 + count, 15 - count);
               if(read == -1) {
                  break;
               }
            }

            count += 2;
            bytes.setLimit(count);
            input.resetPeekPosition();
            // Resets, then re-advances by the distance from the read position, so the peek
            // position returns to frameStart whether or not the header was accepted.
            input.advancePeekPosition((int)(frameStart - input.getPosition()));
            count = FrameHeaders.checkAndRead(bytes, metadata, marker, holder) ? 1 : 0;
         } else {
            input.resetPeekPosition();
            input.advancePeekPosition((int)(frameStart - input.getPosition()));
         }

         if(count != 0) {
            break;
         }

         // A rejected candidate moves the scan on by one byte.
         input.advancePeekPosition(1);
      }

      // Reaching the limit moves the peek position to the end of the input and reports
      // totalSamples, so search sees an end-of-stream sample number.
      if(input.getPeekPosition() >= input.getLength() - 6L) {
         input.advancePeekPosition((int)(input.getLength() - input.getPeekPosition()));
         return metadata.totalSamples;
      }

      return holder.sampleNumber;
   }

   @Override
   public final SeekResult search(InputSource input, long targetSample) {
      long position = input.getPosition();
      long firstSample = this.searchForMarker(input);
      long firstPeek = input.getPeekPosition();
      // Skips at least 6 bytes, or minFrameSize if larger, so the second scan cannot find the same
      // header again.
      input.advancePeekPosition(Math.max(6, this.source.minFrameSize));
      long nextSample = this.searchForMarker(input);
      long nextPeek = input.getPeekPosition();
      // Target lies within the first frame found.
      if(firstSample <= targetSample && nextSample > targetSample) {
         return new SeekResult(-9223372036854775807L, 0, firstPeek);
      }

      // With first 4096 and next 8192, a target of 9000 gives code -2 at nextPeek, and a target of
      // 1000 gives code -1 at the saved read position.
      if(nextSample <= targetSample) {
         return new SeekResult(nextSample, -2, nextPeek);
      }

      // Reached only when firstSample exceeds the target.
      return new SeekResult(firstSample, -1, position);
   }
}
