/*
 * Value object made of a network type and a mobile subtype. Equality and hashing compare both
 * fields and treat null as a valid value.
 */
package unnamed;

public final class NetworkConnectionInfo extends ConnectionInfo {

    public final NetworkType networkType;
    public final MobileSubtype mobileSubtype;

    public NetworkConnectionInfo(NetworkType networkType, MobileSubtype mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof ConnectionInfo) {
            ConnectionInfo oth = (ConnectionInfo) other;
            NetworkType nt = this.networkType;
            // Each field is compared null-safely: two nulls are equal, and a null never equals a
            // non-null.
            if ((nt == null ? ((NetworkConnectionInfo) oth).networkType == null : nt.equals(((NetworkConnectionInfo) oth).networkType))) {
                MobileSubtype ms = this.mobileSubtype;
                if ((ms == null ? ((NetworkConnectionInfo) oth).mobileSubtype == null : ms.equals(((NetworkConnectionInfo) oth).mobileSubtype))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        NetworkType nt = this.networkType;
        // Mixes the first hash with 1000003, multiplies by 1000003, then XORs in the second hash,
        // with int overflow wrapping. With both fields null, 1000003 * 1000003 wraps to
        // -721379959.
        int hash = ((nt != null ? nt.hashCode() : 0) ^ 1000003) * 1000003;
        MobileSubtype ms = this.mobileSubtype;
        return hash ^ (ms != null ? ms.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "NetworkConnectionInfo{networkType=" + this.networkType + ", mobileSubtype=" + this.mobileSubtype + "}";
    }
}
