package unnamed;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The settings of one query argument of the navigation graph, chosen by kind. Query arguments may
 * be left out of a route, so each has a default.
 *
 * 21: "need" of getSparks, the Sparks still needed: an Int, 0 when not given (the Sparks screen
 * reads 0 as nothing needed). 22: "purpose" of getSparks: a String, "" when not given (the
 * Sparks screen reads "" as no purpose). 23 and 24: "code" and "via" of inviteClaim: Strings, null
 * when not given (the invite claim reads a null code as none and a null via as "manual").
 */
public final class NavArgumentSpec implements Function1<NavArgumentBuilder, Unit> {
    public final byte kind;

    public NavArgumentSpec(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(NavArgumentBuilder argument) {
        switch (this.kind) {
            case 21:
                argument.setType(NavType.IntType);
                argument.setDefaultValue(0);
                return Unit.INSTANCE;
            case 22:
                argument.setType(NavType.StringType);
                argument.setDefaultValue("");
                return Unit.INSTANCE;
            default:
                argument.setType(NavType.StringType);
                argument.setNullable(true);
                argument.setDefaultValue(null);
                return Unit.INSTANCE;
        }
    }
}
