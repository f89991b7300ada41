/*
 * Extractor for a single still image: JPEG when format is 1, HEIF when it is 0. Callers run init,
 * then read. On the first read the input is checked, and either the format-specific extractor or a
 * signature-based fallback becomes the delegate for every later read. A seek made before that
 * choice is stored in pendingSeek and replayed on the delegate. Setting bit 0 of flags leaves out
 * the format-specific extractor, so init installs the fallback at once.
 */
package unnamed;

import android.util.Pair;

import java.io.IOException;

public final class ImageExtractor implements ContainerExtractor {
   /**
    * Output passed to init, kept so that a delegate chosen later can be initialised with it.
    */
   public ExtractorSink sink;
   public ContainerExtractor delegate;
   /**
    * Position and offset of a seek requested before any delegate exists. It is cleared once
    * replayed.
    */
   public Pair pendingSeek;
   public final byte format;
   public final SignatureExtractor fallback;
   public final ContainerExtractor extractor;

   public ImageExtractor(int flags, byte format) {
      this.format = format;
      switch (format) {
         case 1:
            // The fallback matches a fixed signature and reports the given MIME type. It is used
            // when the format-specific extractor is absent or does not accept the input.
            fallback = new SignatureExtractor(65496, 2, "image/jpeg");
            extractor = (flags & 1) == 0 ? new JpegExtractor() : null;
            return;
         default:
            fallback = new SignatureExtractor(-1, -1, "image/heif");
            extractor = (flags & 1) != 0 ? null : new HeifExtractor();
            return;
      }
   }

   @Override
   public final int read(Config input, ReadPosition seekMap) throws IOException {
      ContainerExtractor extractor = this.extractor;
      switch (this.format) {
         case 0: {
            ContainerExtractor delegate = this.delegate;
            if (delegate == null) {
               // The delegate is chosen on the first read from what the input looks like.
               HeifExtractor heif = (HeifExtractor)extractor;
               Assertions2.checkState(delegate == null);
               // The HEIF extractor is used only if StreamUtils.isHeif accepts the input;
               // otherwise the fallback is used.
               this.delegate = StreamUtils.isHeif(input, true) ? heif : this.fallback;
               // Rewinds the bytes the check peeked, so the chosen delegate starts reading from
               // the same place.
               input.resetPeek();
               Pair pending = this.pendingSeek;
               // Replays an early seek on the new delegate and then clears it, so it runs only
               // once and before init.
               if (pending != null) {
                  this.delegate.seek((Long)pending.first, (Long)this.pendingSeek.second);
                  this.pendingSeek = null;
               }

               // The delegate is initialised only here, with the sink stored by init, so init must
               // run before the first read.
               this.delegate.init(this.sink);
            }

            return this.delegate.read(input, seekMap);
         }
         default: {
            ContainerExtractor delegate = this.delegate;
            if (delegate == null) {
               JpegExtractor jpeg = (JpegExtractor)extractor;
               Assertions2.checkState(delegate == null);
               // For JPEG, the choice rests on the JPEG extractor's own sniff.
               this.delegate = jpeg.sniff(input) ? jpeg : this.fallback;
               input.resetPeek();
               Pair pending = this.pendingSeek;
               if (pending != null) {
                  this.delegate.seek((Long)pending.first, (Long)this.pendingSeek.second);
                  this.pendingSeek = null;
               }

               this.delegate.init(this.sink);
            }

            return this.delegate.read(input, seekMap);
         }
      }
   }

   @Override
   public final boolean sniff(Config input) {
      boolean found = true;
      ContainerExtractor extractor = this.extractor;
      switch (this.format) {
         case 0:
            if ((HeifExtractor)extractor == null || !StreamUtils.isHeif(input, true)) {
               ((BufferedExtractorInput)input).bufferPosition = 0;
               found = StreamUtils.isHeif(input, false);
            }

            return found;
         default: {
            JpegExtractor jpeg = (JpegExtractor)extractor;
            if (jpeg == null || !jpeg.sniff(input)) {
               ((BufferedExtractorInput)input).bufferPosition = 0;
               found = this.fallback.sniff(input);
            }

            return found;
         }
      }
   }

   @Override
   public final void seek(long position, long offset) {
      // Forwards at once when a delegate exists. Otherwise only the latest request is kept,
      // overwriting any earlier one.
      ContainerExtractor var4 = this.delegate;
      if (var4 != null) {
         var4.seek(position, offset);
      } else {
         this.pendingSeek = Pair.create(position, offset);
      }

   }

   @Override
   public final void init(ExtractorSink output) {
      ContainerExtractor extractor = this.extractor;
      switch (this.format) {
         case 0:
            this.sink = output;
            if ((HeifExtractor)extractor == null) {
               this.delegate = this.fallback;
               this.fallback.init(output);
            }

            return;
         default:
            this.sink = output;
            if ((JpegExtractor)extractor == null) {
               this.delegate = this.fallback;
               this.fallback.init(output);
            }

            return;
      }
   }

   @Override
   public final void release() {
      ContainerExtractor extractor = this.extractor;
      switch (this.format) {
         case 0: {
            HeifExtractor heif = (HeifExtractor)extractor;
            if (heif != null) {
               heif.release();
            }

            return;
         }
         default: {
            JpegExtractor jpeg = (JpegExtractor)extractor;
            if (jpeg != null) {
               jpeg.release();
            }

            return;
         }
      }
   }
}
