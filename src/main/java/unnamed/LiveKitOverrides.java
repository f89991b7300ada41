/*
 * Value holder for one AudioSettings, whose toString also lists five other options as fixed nulls.
 */
package unnamed;

public final class LiveKitOverrides {
   public final AudioSettings audioOptions;

   public LiveKitOverrides(AudioSettings audioOptions) {
      this.audioOptions = audioOptions;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof LiveKitOverrides)) {
            return false;
         }

         LiveKitOverrides that = (LiveKitOverrides)other;
         // audioOptions is compared by reference, so two distinct settings objects make unequal
         // overrides even if they are equal by equals.
         if (this.audioOptions != that.audioOptions) {
            return false;
         }
      }

      return true;
   }

   public int hashCode() {
      // Throws NullPointerException when audioOptions is null.
      return this.audioOptions.hashCode() * 31 * 31;
   }

   @Override
   public String toString() {
      return "LiveKitOverrides(okHttpClient=null, videoEncoderFactory=null, videoDecoderFactory=null, audioOptions=" + this.audioOptions + ", eglBase=null, peerConnectionFactoryOptions=null)";
   }
}
