/*
 * Immutable error detail holding a code, a message, an optional retry delay and an optional
 * reason, built from a presence mask. A field whose bit is clear takes a default: an empty string
 * for code and message, and null for retryAfter and reason. equals compares all four fields
 * through Equality.areEqual. hashCode folds them with multiplier 31 and counts a null as 0, so
 * equal objects hash alike.
 */
package unnamed;

public final class ApiErrorInfo {
    public static final ApiErrorInfoCompanion Companion = new ApiErrorInfoCompanion();
    public final String code;
    public final String message;
    public final Integer retryAfter;
    public final String reason;

    // Each bit of the mask marks a field that was present in the serialized form.
    public ApiErrorInfo(int mask, String code, String message, Integer retryAfter, String reason) {
        // Example: mask 5 sets bits 1 and 4, which keeps code and retryAfter, while message
        // becomes "" and reason null whatever was passed for them.
        if ((mask & 1) == 0) {
            this.code = "";
        } else {
            this.code = code;
        }
        if ((mask & 2) == 0) {
            this.message = "";
        } else {
            this.message = message;
        }
        if ((mask & 4) == 0) {
            this.retryAfter = null;
        } else {
            this.retryAfter = retryAfter;
        }
        if ((mask & 8) == 0) {
            this.reason = null;
        } else {
            this.reason = reason;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApiErrorInfo)) {
            return false;
        }
        ApiErrorInfo apiErrorInfo = (ApiErrorInfo) other;
        if (!Equality.areEqual(this.code, apiErrorInfo.code)) {
            return false;
        }
        if (!Equality.areEqual(this.message, apiErrorInfo.message)) {
            return false;
        }
        if (!Equality.areEqual(this.retryAfter, apiErrorInfo.retryAfter)) {
            return false;
        }
        if (!Equality.areEqual(this.reason, apiErrorInfo.reason)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // code.hashCode() is called without a null check, so a null code passed with bit 1 set
        // throws here.
        int hash = HashMix.mixString(this.code.hashCode() * 31, 31, this.message);
        Integer retryAfter = this.retryAfter;
        int result = (hash + (retryAfter == null ? 0 : retryAfter.hashCode())) * 31;
        String reason = this.reason;
        return result + (reason != null ? reason.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return KotlinTypeElementPropertyInfo.concatToBuilder("ApiErrorInfo(code=", this.code, ", message=", this.message, ", retryAfter=").append(this.retryAfter).append(", reason=").append(this.reason).append(")").toString();
    }
}
