/*
 * Wraps a decoder IllegalStateException in a message that names the codec. When the cause is a
 * MediaCodec.CodecException it records the platform error code, otherwise 0.
 */
package unnamed;

import android.media.MediaCodec;

public class CodecFailureException extends DecoderException {
   public final int errorCode;

   public CodecFailureException(IllegalStateException exception, CodecInfo codecInfo) {
      // A null codecInfo appends a null String, which gives the message "Decoder failed: null".
      super(new StringBuilder("Decoder failed: ").append(codecInfo == null ? null : codecInfo.name).toString(), exception);
      boolean isCodecException = exception instanceof MediaCodec.CodecException;
      if (isCodecException) {
         ((MediaCodec.CodecException) exception).getDiagnosticInfo();
      }

      this.errorCode = isCodecException ? ((MediaCodec.CodecException) exception).getErrorCode() : 0;
   }
}
