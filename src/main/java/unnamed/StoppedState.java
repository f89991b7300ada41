/*
 * Value object for a stopped connection, carrying a close code, an error code that may be null,
 * and a reason. Equality and hashing both cover all three fields.
 */
package unnamed;

public final class StoppedState implements ConnectionState {
    public final int closeCode;
    public final String errorCode;
    public final String reason;

    public StoppedState(int i, String str, String str2) {
        this.closeCode = i;
        this.errorCode = str;
        this.reason = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof StoppedState) {
            StoppedState stoppedState = (StoppedState) obj;
            // The error code is compared through the null-safe helper, while the reason uses its
            // own equals.
            return this.closeCode == stoppedState.closeCode && ApiRoutes.equalsNullSafe(this.errorCode, stoppedState.errorCode) && this.reason.equals(stoppedState.reason);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = Integer.hashCode(this.closeCode) * 31;
        String str = this.errorCode;
        // Combines as 31 times (31 times the code hash plus the error hash) plus the reason hash,
        // with a null error code counting as 0.
        return this.reason.hashCode() + ((hashCode + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Stopped(closeCode=");
        sb.append(this.closeCode);
        sb.append(", errorCode=");
        sb.append(this.errorCode);
        sb.append(", reason=");
        return NavigationHelper.appendTail(sb, this.reason, ")");
    }
}
