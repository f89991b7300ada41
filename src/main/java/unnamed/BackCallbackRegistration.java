/*
 * Value pair of a required callback and an optional owner. Equality, hashing and the text form are
 * built from both fields, so two registrations are equal when both parts match.
 */
package unnamed;

public final class BackCallbackRegistration extends lw3 {
    public final d35 callback;
    public final p04 owner;

    public BackCallbackRegistration(p04 owner, d35 callback) {
        // getClass() throws NullPointerException on a null callback, so hashCode can dereference
        // callback without a check; owner stays nullable and hashes as 0.
        callback.getClass();
        this.callback = callback;
        this.owner = owner;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackCallbackRegistration)) {
            return false;
        }
        BackCallbackRegistration backCallbackRegistration = (BackCallbackRegistration) obj;
        if (!vl3.U(this.callback, backCallbackRegistration.callback) || !vl3.U(this.owner, backCallbackRegistration.owner)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = this.callback.hashCode() * 31;
        p04 owner = this.owner;
        return hashCode + (owner == null ? 0 : owner.hashCode());
    }

    public final String toString() {
        return "OnBackPressedCallbackInfo(callback=" + this.callback + ", owner=" + this.owner + ')';
    }
}
