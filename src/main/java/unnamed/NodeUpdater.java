package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A served ComposeUiNode setter under the copy's name, and the served Updater.set with it
 * (NodeUpdater.set); the steps after the key hash have nothing left to do (see dz3.q).
 */
public interface NodeUpdater extends Function2<Object, Object, Unit> {
    static void set(Function2 setter, Composer composer, Object value) {
        Updater.set(setter, composer, value);
    }

    static void commit(Composer composer) {
        dz3.q(composer);
    }

    static void finishUpdate(Composer composer) {
        dz3.q(composer);
    }

    static void finishKeyHash(Composer composer) {
        dz3.q(composer);
    }

    static void syncKeyHash(Composer composer) {
        dz3.q(composer);
    }
}
