package unnamed;

import java.util.List;

/**
 * The served SnapshotStateList under the copy's scrambled name (the comments sheet's list,
 * CommentsContent kind 0): ObservableList, ClipFeed.kt's name of the same list, implements it.
 * Public in a file of its own, as Kotlin (ComposeRuntimeNames.kt, CaptureCoroutine.kt) sees it.
 */
public interface nx6<T> extends List<T> {
}
