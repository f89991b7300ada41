package unnamed;

/**
 * The served BoxScopeInstance under ClipFeed.kt's name: instance is its handle (t80.a, one
 * LayoutScopeHandle for every scope name), align the served BoxScope.align.
 */
public interface BoxScopeImpl {
    BoxScopeImpl instance = (BoxScopeImpl) t80.a;

    UiModifier align(androidx.compose.ui.Modifier modifier, androidx.compose.ui.Alignment alignment);
}
