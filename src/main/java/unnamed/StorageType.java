/*
 * Lists storage types with wire numbers 0 and 1, plus UNRECOGNIZED for -1.
 */
package unnamed;

public enum StorageType implements qk3 {
    Standard(0),
    Cloud(1),
    UNRECOGNIZED(-1);

    public final int value;

    StorageType(int value) {
        this.value = value;
    }

    @Override
    public final int a() {
        // UNRECOGNIZED has no number: a() calls SharedLambda.fail and returns 0 only if fail
        // returns.
        if (this != UNRECOGNIZED) {
            return value;
        }
        SharedLambda.fail("Can't get the number of an unknown enum value.");
        return 0;
    }
}
