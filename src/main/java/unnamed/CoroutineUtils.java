package unnamed;

import androidx.navigation.NavGraphBuilder;
import androidx.navigation.compose.NavGraphBuilderKt;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function4;

public final class CoroutineUtils {
    /** The packed value of the served Offset(x, y) (x's float bits high, y's low). */
    public static long packOffset(float x, float y) {
        return androidx.compose.ui.geometry.OffsetKt.Offset(x, y);
    }

    private CoroutineUtils() {
    }

    /**
     * The served NavGraphBuilder.composable. Bit 1 of defaults gives the route no arguments; deep
     * links (none) and the transitions (the NavHost's own) always take their defaults.
     */
    public static void t(NavGraphBuilder builder, String route, List arguments, b41 content, int defaults) {
        if ((defaults & 2) != 0) {
            arguments = CollectionsKt.emptyList();
        }
        NavGraphBuilderKt.composable(builder, route, arguments, CollectionsKt.emptyList(), null, null, null, null, null, (Function4) content);
    }

    /** Result's throwOnFailure on what a coroutine step was resumed with (Checks2's). */
    public static void throwOnFailure(Object result) {
        Checks2.throwOnFailure(result);
    }
}
