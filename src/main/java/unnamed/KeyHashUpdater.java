package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * The copy's outlined Updater.set of the composite key hash (the hash, the composer, the setter,
 * the composer again) under its names.
 */
public final class KeyHashUpdater {
    private KeyHashUpdater() {
    }

    static void apply(int keyHash, Composer composer, Function2 setter, Composer sameComposer) {
        Updater.set(setter, composer, keyHash);
    }

    static void setKeyHash(int keyHash, Composer composer, Function2 setter, Composer sameComposer) {
        Updater.set(setter, composer, keyHash);
    }
}
