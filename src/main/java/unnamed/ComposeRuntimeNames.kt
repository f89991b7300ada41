package unnamed

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// Hands the copy's names of the Compose runtime on to the served runtime (androidx.compose.runtime):
// the part that is written in Kotlin. The rest is ComposeRuntimeNames.java.

/**
 * The copy's ComposableLambdaImpl (ComposableBlock, and its subclasses ComposableContent,
 * ComposableLambdaImpl and Effect in the Java files): a served ComposableLambdaImpl under key,
 * whose block runs the first-commit lambda through ComposeLambdas. Every invoke hands on to it, so
 * the served runtime tracks and restarts it as its own.
 */
open class ComposableBlock private constructor(@JvmField val served: ComposableLambda) : ComposableLambda by served {
    constructor(key: Int, tracked: Boolean, block: Any) : this(composableLambdaInstance(key, tracked, ComposeLambdas.block(block)))

    /** Runs the content without a scope, with the Java UI's composer. */
    fun render(composer: Composer, changed: Int) {
        invoke(composer.served, changed)
    }

    fun invoke(composer: Composer, changed: Int) {
        invoke(composer.served, changed)
    }

    /** Runs content with a scope (a column's), with the Java UI's composer. */
    fun invoke(p1: Any?, composer: Composer, changed: Int) {
        invoke(p1, composer.served, changed)
    }

    /** Runs content with two parameters (a modifier and an alignment), with the Java UI's composer. */
    fun invoke(p1: Any?, p2: Any?, composer: Composer, changed: Int) {
        invoke(p1, p2, composer.served, changed)
    }
}

// ClipFeed.kt's names.

/**
 * The served SnapshotStateList (mutableStateListOf) under ClipFeed.kt's name: each member is the
 * served list's, so reads in a composition observe it. It is the copy's nx6 too.
 */
open class ObservableList<T> private constructor(
    @JvmField val served: androidx.compose.runtime.snapshots.SnapshotStateList<T>,
) : MutableList<T> by served, nx6<T> {
    constructor() : this(androidx.compose.runtime.mutableStateListOf())

    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = System.identityHashCode(this)
}

/** The served MutableLongState (mutableLongStateOf) under ClipFeed.kt's name. */
class LongValue private constructor(
    @JvmField val served: androidx.compose.runtime.MutableLongState,
) : androidx.compose.runtime.MutableLongState by served {
    constructor(value: Long) : this(androidx.compose.runtime.mutableLongStateOf(value))
}

/**
 * The served SnapshotStateList under the copy's other name ClipList2 (a profile's loaded clips, as
 * ListRenderer counts and lists them): an ObservableList, so each member is the served list's.
 */
class ClipList2<T> : ObservableList<T>()
