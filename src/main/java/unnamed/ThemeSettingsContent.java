package unnamed;

import java.util.List;
import unnamed.KotlinNames.Unit;

/**
 * The settings' theme row (Dark, Light, Match phone) and, while the "sparks" flag is on, the Sparks
 * section (kind 1 of the first commit's SettingsScreenLambda, moved out; it stays out: the theme's
 * store, ConfigLambda kind 0, and SparksSection are described by no file). first is the remote
 * config, second the theme's state, third the flags' state.
 */
public final class ThemeSettingsContent implements TriFunction {
    public final Object first;
    public final Object second;
    public final Object third;

    public ThemeSettingsContent(AppConfig first, MutableState2 second, MutableState2 third) {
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
        AppConfig appConfig = (AppConfig) first;
        MutableState2 themeState = (MutableState2) second;
        MutableState2 flagsState = (MutableState2) third;
        ColumnScope columnScope = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        columnScope.getClass();
        if (composer.S(intValue & 1, (intValue & 0x11) != 16)) {
            String value = (String) themeState.getValue();
            // Only "light" and "system" get their own label. Any other stored value
            // shows as Dark.
            String label = ValueChecks.areEqual(value, "light") ? "Light" : ValueChecks.areEqual(value, "system") ? "Match phone" : "Dark";
            // This order is the order shown in the row, not the order of the stored
            // values.
            List options = Lists.listOf(new String[]{"Dark", "Light", "Match phone"});
            boolean changed = composer.i(appConfig);
            Object onSelect = composer.P();
            if (changed || onSelect == empty) {
                onSelect = new ConfigLambda(appConfig, (byte) 0);
                composer.k0(onSelect);
            }
            ErrorMessages.optionRow("Theme", label, options, (Consumer2) onSelect, composer, 390);
            // The Sparks section appears only when the "sparks" flag is enabled. Each
            // branch passes its own constant to b0, and the q(false) after the if/else
            // runs for both.
            if (((FeatureFlags) flagsState.getValue()).isEnabled("sparks")) {
                composer.b0(257797098);
                SparksSection.content(0, composer);
            } else {
                composer.b0(-598197644);
            }
            composer.q(false);
        } else {
            composer.V();
        }
        return unit;
    }
}
