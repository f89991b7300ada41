package unnamed;

/**
 * The served CoroutineScope under ClipFeed.kt's name (the remembered scope, or a handle of a served
 * one): the copy's cc1 under another name, which it extends, as the comments sheet (CommentsContent
 * kind 0) takes ClipFeed.kt's scope as a cc1.
 */
public interface UiScope extends cc1 {
}
