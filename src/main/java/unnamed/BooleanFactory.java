package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The default value of a boolean composition local, chosen by kind: kind 18 is
 * FeatureComposables.BooleanLocal's, true (the rows show their press indication).
 */
public final class BooleanFactory implements Function0<Boolean> {
    public final byte kind;

    public BooleanFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Boolean invoke() {
        return Boolean.TRUE;
    }
}
