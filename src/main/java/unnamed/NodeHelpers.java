package unnamed;

/** The copy's outlined set of an emitted node's composite key hash under ClipFeed.kt's name: the served Updater.set. */
public final class NodeHelpers {
    private NodeHelpers() {
    }

    @SuppressWarnings("rawtypes")
    static void setKeyHash(int keyHash, Composer composer, kotlin.jvm.functions.Function2 setter, Composer sameComposer) {
        Updater.set(setter, composer, keyHash);
    }
}
