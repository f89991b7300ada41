/*
 * Immutable record of a closed camera: its id, the close reason, the retry count and time, the
 * exception, the time spent open, active and closing, and an error code. Equality compares every
 * field. The hash folds the same fields with multiplier 31, hashing durations by their nanosecond
 * count and the error by its integer value. toString prints each field under a label.
 */
package unnamed;

public final class CameraStateClosed extends CameraState {
   public final String cameraId;
   public final ClosedReason closedReason;
   public final Integer retryCount;
   public final Duration retryDuration;
   public final Throwable cameraException;
   public final Duration openDuration;
   public final Duration activeDuration;
   public final Duration closingDuration;
   public final CameraError errorCode;

   public CameraStateClosed(String cameraId, ClosedReason closedReason, Integer retryCount, Duration retryDuration, Throwable cameraException, Duration openDuration, Duration activeDuration, Duration closingDuration, CameraError errorCode) {
      this.cameraId = cameraId;
      this.closedReason = closedReason;
      this.retryCount = retryCount;
      this.retryDuration = retryDuration;
      this.cameraException = cameraException;
      this.openDuration = openDuration;
      this.activeDuration = activeDuration;
      this.closingDuration = closingDuration;
      this.errorCode = errorCode;
   }

   @Override
   public final boolean equals(Object o) {
      if (this != o) {
         if (o instanceof CameraStateClosed) {
            CameraStateClosed other = (CameraStateClosed) o;
            // The reason is compared by reference and every other field through equalsNullSafe, so
            // two nulls count as equal; any single mismatch falls through to return false.
            if (ApiRoutes.equalsNullSafe(this.cameraId, other.cameraId) && this.closedReason == other.closedReason && ApiRoutes.equalsNullSafe(this.retryCount, other.retryCount) && ApiRoutes.equalsNullSafe(this.retryDuration, other.retryDuration) && ApiRoutes.equalsNullSafe(this.cameraException, other.cameraException) && ApiRoutes.equalsNullSafe(this.openDuration, other.openDuration) && ApiRoutes.equalsNullSafe(this.activeDuration, other.activeDuration) && ApiRoutes.equalsNullSafe(this.closingDuration, other.closingDuration) && ApiRoutes.equalsNullSafe(this.errorCode, other.errorCode)) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // cameraId and closedReason are dereferenced with no null check, so both must be non-null
      // here; each of the seven later fields adds 0 when null.
      int result = this.cameraId.hashCode() * 31;
      // Each step adds a field's hash and then multiplies by 31 (int overflow wraps). The cameraId
      // hash ends up weighted by 31^8 and the error code by 1, so swapping the values of two
      // fields changes the result.
      result = (this.closedReason.hashCode() + result) * 31;
      Integer retryCount = this.retryCount;
      result = (result + (retryCount == null ? 0 : retryCount.hashCode())) * 31;
      Duration retryDuration = this.retryDuration;
      // A duration hashes by its nanos value alone, so durations with the same nanosecond count
      // hash alike.
      result = (result + (retryDuration == null ? 0 : Long.hashCode(retryDuration.nanos))) * 31;
      Throwable cameraException = this.cameraException;
      result = (result + (cameraException == null ? 0 : cameraException.hashCode())) * 31;
      Duration openDuration = this.openDuration;
      result = (result + (openDuration == null ? 0 : Long.hashCode(openDuration.nanos))) * 31;
      Duration activeDuration = this.activeDuration;
      result = (result + (activeDuration == null ? 0 : Long.hashCode(activeDuration.nanos))) * 31;
      Duration closingDuration = this.closingDuration;
      result = (result + (closingDuration == null ? 0 : Long.hashCode(closingDuration.nanos))) * 31;
      CameraError errorCode = this.errorCode;
      return result + (errorCode != null ? Integer.hashCode(errorCode.value) : 0);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("CameraStateClosed(cameraId=");
      // The id goes through CameraIds.format and is not appended raw. The labels end in Ns, but
      // each duration is appended through its own toString.
      builder.append(CameraIds.format(this.cameraId));
      builder.append(", cameraClosedReason=");
      builder.append(this.closedReason);
      builder.append(", cameraRetryCount=");
      builder.append(this.retryCount);
      builder.append(", cameraRetryDurationNs=");
      builder.append(this.retryDuration);
      builder.append(", cameraException=");
      builder.append(this.cameraException);
      builder.append(", cameraOpenDurationNs=");
      builder.append(this.openDuration);
      builder.append(", cameraActiveDurationNs=");
      builder.append(this.activeDuration);
      builder.append(", cameraClosingDurationNs=");
      builder.append(this.closingDuration);
      builder.append(", cameraErrorCode=");
      builder.append(this.errorCode);
      builder.append(")");
      return builder.toString();
   }
}
