package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * What Composer.endRestartGroup returns: the served ScopeUpdateScope's hand-on. The block set here
 * is what recomposition of the group runs, with the composer and the changed flags (a
 * ComposableFunction or a Kotlin Function2). The copy names the scope also ScopeUpdateScope,
 * RestartScope, Key, Marker and m16, and its block block, updateBlock, restartBlock, updateScope
 * and d: the subclasses are in ComposeRuntimeNames.java, and the block is whichever field was set.
 */
public class RecomposeScope {
    public Object block;
    public Object updateBlock;
    public Object restartBlock;
    public Object updateScope;
    public Object d;

    RecomposeScope() {
    }

    /**
     * The changed flags a restarted group runs with: the served updateChangedFlags, for Kotlin too
     * (its own declaration is internal).
     */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** The block that recomposition of the group runs. */
    Object lambda() {
        if (block != null) {
            return block;
        }
        if (updateBlock != null) {
            return updateBlock;
        }
        if (restartBlock != null) {
            return restartBlock;
        }
        return updateScope != null ? updateScope : d;
    }
}
