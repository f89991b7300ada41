package unnamed;

import android.content.Context;

import unnamed.KotlinNames.Unit;

/**
 * A named item's free plan banner with its link (kind 9 of the first commit's SettingsScreenLambda,
 * moved out; it stays out: NamedItem, FreePlanBannerHelper.banner and ExternalLinkAction kind 9 are
 * described by no file). first is the item, second the context, third the selected value.
 */
public final class FreePlanBannerContent implements TriFunction {
    public final Object first;
    public final Object second;
    public final Object third;

    public FreePlanBannerContent(NamedItem first, Context second, AbstractCancellable third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        EmptyMarker empty = NullValues.empty;
        Unit unit = Unit.a;
        Object second = this.second;
        Object first = this.first;
        Object third = this.third;
        NamedItem namedItem = (NamedItem) first;
        Context context = (Context) second;
        AbstractCancellable selection = (AbstractCancellable) third;
        RowScope rowScope = (RowScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        rowScope.getClass();
        if (composer.S(intValue & 1, (intValue & 0x11) != 16)) {
            String name = namedItem.name;
            // The banner gets the selection's current int. Its link action is rebuilt
            // only when the context changes.
            int value = selection.getIntValue();
            boolean changed = composer.i(context);
            Object onClick = composer.P();
            if (changed || onClick == empty) {
                onClick = new ExternalLinkAction(context, (byte) 9);
                composer.k0(onClick);
            }
            FreePlanBannerHelper.banner(value, 0, (Thunk) onClick, composer, name);
        } else {
            composer.V();
        }
        return unit;
    }
}
