package unnamed

import androidx.compose.material.icons.filled.Favorite
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

/**
 * The app's common screen parts under the name the Java UI calls them by (OverlayScreenKt): the
 * top bar with its back button, the loading indicator, the error text, a section's title and its
 * card, as the written screens show them (TopBar, LoadingIndicator, ErrorBanner, SectionHeader,
 * SectionCard). A trailing defaults int is the served default mask; the modifiers given are not
 * taken by those parts.
 */
object CommonUi {
    @JvmStatic
    fun topBar(title: String, onBack: Function0<*>, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
        ServedCall.run(composer) { TopBar(title, { onBack.invoke() }) }

    @JvmStatic
    fun loadingIndicator(modifier: Modifier?, composer: Composer, changed: Int) =
        ServedCall.run(composer) { LoadingIndicator() }

    @JvmStatic
    fun errorMessage(message: String?, composer: Composer, changed: Int) =
        ServedCall.run(composer) { ErrorBanner(message) }

    @JvmStatic
    fun sectionTitle(title: String, modifier: Modifier?, composer: Composer, changed: Int) =
        ServedCall.run(composer) { SectionHeader(title) }

    /**
     * The card around content, a composable lambda (the copy's ComposableBlock), which the card runs
     * without its column scope: the served ComposableLambdaImpl takes a first-commit lambda at the
     * lowest arity that it implements, and the copy's content lambdas implement several.
     */
    @JvmStatic
    fun sectionCard(modifier: Modifier?, title: String?, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int) =
        ServedCall.run(composer) { SectionCard { content.invoke(currentComposer, 0) } }

    /** What a failure says to the user (the clip feed's load; AppHelpers.userFacingErrorMessage). */
    @JvmStatic
    fun errorMessage(error: Throwable): String = AppHelpers.userFacingErrorMessage(error)

    /** The filled heart (Icons.Filled.Favorite) that a double tap on a clip shows. */
    @JvmStatic
    fun heartIcon(): VectorIcon = VectorIcon(androidx.compose.material.icons.Icons.Filled.Favorite)
}
