/*
 * Holds a cost in milliunits together with a currency code, compared by value. The constructor
 * takes a mask saying which arguments were supplied.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SendCost
{
    public static final SendCostCompanion Companion;
    public final long milliunits;
    public final String currency;
    
    public SendCost(final long milliunits, final int mask, final String currency) {
        super();
        // Each mask bit marks a value that was given; missing ones take their defaults.
        this.milliunits = (mask & 1) == 0 ? 0L : milliunits;
        // Example: mask 1 with 2500 gives milliunits 2500 and currency USD; mask 3 keeps both
        // arguments; mask 0 gives 0 and USD.
        if ((mask & 2) == 0) {
            this.currency = "USD";
            return;
        }
        this.currency = currency;
    }
    
    @Override
    public final String toString() {
        return "SendCost(milliunits=" + milliunits + ", currency=" + currency + ")";
    }
    
    @Override
    public final int hashCode() {
        // The hash combines Long.hashCode(milliunits) times 31 with the currency's hash, using the
        // same two fields that equals compares.
        int result = 0;
        result = Long.hashCode(milliunits);
        result = result * 31 + currency.hashCode();
        return result;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (!(o instanceof SendCost)) {
                return false;
            }
            final SendCost sendCost = (SendCost)o;
            if (milliunits != sendCost.milliunits) {
                return false;
            }
            if (!Intrinsics.areEqual(currency, sendCost.currency)) {
                return false;
            }
        }
        return true;
    }
    
    static {
        Companion = new SendCostCompanion();
    }
}
