/*
 * Abstract base that passes zero to the IntStateBase constructor and publishes DEFAULT_FLAGS as
 * zero.
 */
package unnamed;

public abstract class AbstractStaticFlags extends IntStateBase implements FlagsContract {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    protected AbstractStaticFlags() {
        super(0);
    }
}
