package unnamed;

/** The served CoroutineScope under ClipFeed.kt's name (the remembered scope, or a handle of a served one). */
public interface UiScope extends kotlinx.coroutines.CoroutineScope {
}
