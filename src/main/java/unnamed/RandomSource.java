package unnamed;

import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;
import androidx.navigation.NavArgumentBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The copy's navArgument under its scrambled name: hands on to the served navArgument. (Other
 * first-commit files use this name for unrelated types; they join under it with their jobs.)
 */
public class RandomSource {
    public static NamedNavArgument m(String name, Function1<? super NavArgumentBuilder, Unit> builder) {
        return NamedNavArgumentKt.navArgument(name, builder);
    }
}
