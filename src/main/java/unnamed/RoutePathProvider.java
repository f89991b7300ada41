/*
 * Navigates when invoked, with the route chosen by kind. Kinds 0 and 1 pass a prefix and routeArg
 * to navigateToPath. Any other kind, including the two-argument constructor's default of 2, treats
 * routeArg as an error and opens a fixed screen chosen from it.
 */
package unnamed;

import java.util.Map;

import kotlin.Unit;

public final class RoutePathProvider implements Thunk
{
    public final byte kind;
    public final String routeArg;
    public final ComposeModifier navigator;

    public RoutePathProvider(ComposeModifier navigator, String routeArg, byte kind)
    {
        this.kind = kind;
        this.navigator = navigator;
        this.routeArg = routeArg;
    }

    public RoutePathProvider(ComposeModifier navigator, String routeArg)
    {
        kind = 2;
        this.routeArg = routeArg;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke()
    {
        byte routeKind = kind;
        Unit result = Unit.INSTANCE;
        ComposeModifier target = navigator;
        String argument = routeArg;
        String prefix;

        switch (routeKind)
        {
            case 0:
                prefix = "cohostManage/";
                break;
            case 1:
                prefix = "live/";
                break;
            default:
                Map messages = BoostErrors.messages;
                // The ordinal of the action BoostErrors gives for the argument: 0 navigates
                // nowhere, 1 opens "sparksSetup", 2 and 3 open "boosts", and 4 opens "support".
                int action = BoostErrors.actionForError(argument).ordinal();

                if (action != 0)
                {
                    if (action != 1)
                    {
                        if (action != 2 && action != 3)
                        {
                            if (action == 4)
                            {
                                ComposeModifier.navigateTo(target, "support");
                            }
                            else
                            {
                                // An unmatched ordinal throws, as a Kotlin when without a match.
                                ErrorReporter.noMatchingBranch();
                                result = null;
                            }
                        }
                        else
                        {
                            ComposeModifier.navigateTo(target, "boosts");
                        }
                    }
                    else
                    {
                        ComposeModifier.navigateTo(target, "sparksSetup");
                    }
                }

                // The error branch returns here and never reaches navigateToPath.
                return result;
        }

        // For example, kind 1 with routeArg "abc" passes the prefix "live/" and "abc" to
        // navigateToPath.
        NavigationHelper.navigateToPath(prefix, argument, target);
        return result;
    }
}
