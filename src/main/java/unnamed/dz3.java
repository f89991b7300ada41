package unnamed;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The served Updater.set under the copy's scrambled name (dz3.r): sets value on the layout node
 * that the Java UI is emitting, through setter, when it is new or changed.
 */
public final class dz3 {
    private dz3() {
    }

    public static <N, T> void r(Function2<N, T, Unit> setter, Composer composer, T value) {
        androidx.compose.runtime.Composer served = composer.served;
        if (served.getInserting() || !Objects.equals(served.rememberedValue(), value)) {
            served.updateRememberedValue(value);
            served.apply(value, NodeSetterHandle.of(setter));
        }
    }

    /**
     * The copy's step after the key hash of an emitted layout node (dz3.q). r already applies the
     * key hash when it changed, so nothing is left to do here.
     */
    public static void q(Composer composer) {
    }
}
