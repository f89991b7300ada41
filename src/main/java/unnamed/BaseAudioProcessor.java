/*
 * Shared base for PCM audio processors. configure validates and records a format, a subclass fills
 * a buffer taken from replaceOutputBuffer, and the consumer drains it with getOutput. flush and
 * reset put the shared state back to empty before calling the onFlush or onReset hook.
 * queueEndOfStream marks input finished before calling onQueueEndOfStream. The processor reports
 * ended only after input has ended and the last output has been taken.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class BaseAudioProcessor implements AudioProcessor {
   public ByteBuffer buffer;
   public boolean inputEnded;
   public AudioFormat inputFormat;
   /**
    * The reusable buffer and the pending output both start as EMPTY_BUFFER. isEnded compares
    * outputBuffer against EMPTY_BUFFER by identity.
    */
   public ByteBuffer outputBuffer = buffer = AudioProcessor.EMPTY_BUFFER;
   public AudioFormat outputFormat;
   public AudioFormat pendingInputFormat;
   public AudioFormat pendingOutputFormat;

   public BaseAudioProcessor() {
      AudioFormat notSet = AudioFormat.NOT_SET;
      this.inputFormat = notSet;
      this.outputFormat = notSet;
      this.pendingInputFormat = notSet;
      this.pendingOutputFormat = notSet;
   }

   /**
    * Only encodings 2 and 4 are accepted, the ones the error message names as 16-bit and float
    * PCM. The format is returned unchanged, so by default the output format equals the input
    * format.
    */
   public AudioFormat validateInputFormat(AudioFormat format) throws AudioProcessingException {
      int encoding = format.encoding;
      if (encoding == 2 || encoding == 4) {
         return format;
      } else {
         throw new AudioProcessingException("Invalid PCM encoding. Expected 16 bit PCM or float PCM.", format);
      }
   }

   public void onFlush(StreamInfo streamInfo) {
   }

   public void onQueueEndOfStream() {
   }

   public void onReset() {
   }

   @Override
   public final void flush(StreamInfo streamInfo) {
      this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
      this.inputEnded = false;
      // The pending formats are set back to the formats already configured.
      this.pendingInputFormat = this.inputFormat;
      this.pendingOutputFormat = this.outputFormat;
      this.onFlush(streamInfo);
   }

   @Override
   public final AudioFormat configure(AudioFormat format) throws AudioProcessingException {
      this.inputFormat = format;
      this.outputFormat = this.validateInputFormat(format);
      AudioFormat result;
      // With the default isActive, any validated format other than NOT_SET is returned. NOT_SET
      // comes back only when isActive reports false.
      if (this.isActive()) {
         result = this.outputFormat;
      } else {
         result = AudioFormat.NOT_SET;
      }

      return result;
   }

   @Override
   public boolean isActive() {
      boolean active;
      if (this.outputFormat != AudioFormat.NOT_SET) {
         active = true;
      } else {
         active = false;
      }

      return active;
   }

   @Override
   public boolean isEnded() {
      boolean ended;
      if (this.inputEnded && this.outputBuffer == AudioProcessor.EMPTY_BUFFER) {
         ended = true;
      } else {
         ended = false;
      }

      return ended;
   }

   @Override
   public ByteBuffer getOutput() {
      ByteBuffer output = this.outputBuffer;
      // Output is handed over once. The field is reset, so a second call returns EMPTY_BUFFER and
      // isEnded can become true.
      this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
      return output;
   }

   @Override
   public final void queueEndOfStream() {
      this.inputEnded = true;
      this.onQueueEndOfStream();
   }

   public final ByteBuffer replaceOutputBuffer(int size) {
      // The buffer is reused when its capacity covers size, and clear() then sets its limit to the
      // whole capacity, which may exceed size. Otherwise a new direct buffer in native byte order
      // replaces it.
      if (this.buffer.capacity() < size) {
         this.buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
      } else {
         ((Buffer)this.buffer).clear();
      }

      this.outputBuffer = this.buffer;
      return this.buffer;
   }

   @Override
   public final void reset() {
      // The reusable buffer is dropped too, so the next replaceOutputBuffer compares size against
      // EMPTY_BUFFER's capacity.
      ByteBuffer empty = AudioProcessor.EMPTY_BUFFER;
      this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
      this.inputEnded = false;
      this.buffer = empty;
      AudioFormat notSet = AudioFormat.NOT_SET;
      this.inputFormat = AudioFormat.NOT_SET;
      this.outputFormat = notSet;
      this.pendingInputFormat = notSet;
      this.pendingOutputFormat = notSet;
      this.onReset();
   }
}
