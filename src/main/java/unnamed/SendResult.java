/*
 * Value object with two ints and an optional ShareItem; equals, hashCode and toString all use
 * these same three fields.
 */
package unnamed;

public final class SendResult {
    public static final SendResultCompanion Companion = new SendResultCompanion();
    public final int balance;
    public final int testBalance;
    public final ShareItem message;

    /**
     * Bit 1 of mask admits balance, bit 2 admits testBalance and bit 4 admits message; a cleared
     * bit stores 0 or null instead. Example: mask 5 keeps balance and message but sets testBalance
     * to 0.
     */
    public SendResult(int mask, int balance, int testBalance, ShareItem message) {
        if ((mask & 1) == 0) {
            this.balance = 0;
        } else {
            this.balance = balance;
        }
        if ((mask & 2) == 0) {
            this.testBalance = 0;
        } else {
            this.testBalance = testBalance;
        }
        if ((mask & 4) == 0) {
            this.message = null;
        } else {
            this.message = message;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendResult)) {
            return false;
        }
        SendResult sendResult = (SendResult) obj;
        return this.balance == sendResult.balance && this.testBalance == sendResult.testBalance && EffectRunner.equalsNullSafe(this.message, sendResult.message);
    }

    @Override
    public final int hashCode() {
        int i = Integer.hashCode(this.balance) * 31;
        // Multiplies by 31 before adding each next field, the usual polynomial hash order.
        int mixed = HashMix.mix(this.testBalance, i, 31);
        ShareItem shareItem = this.message;
        // A null message adds 0, so such results still hash without error.
        return mixed + (shareItem == null ? 0 : shareItem.hashCode());
    }

    @Override
    public final String toString() {
        return HashMix.joinFields("SendResult(balance=", this.balance, ", testBalance=", this.testBalance, ", message=").append(this.message).append(")").toString();
    }
}
