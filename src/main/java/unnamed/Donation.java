package unnamed;

/** One support of a stream as StreamScreenContent2 block 17 lists it: the amount in cents and the supporter's message. */
public final class Donation {
    public final int cents;
    public final String message;

    public Donation(int cents, String message) {
        this.cents = cents;
        this.message = message;
    }
}
