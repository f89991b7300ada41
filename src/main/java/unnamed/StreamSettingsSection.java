package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/** Composable bodies sharing one class; {@code kind} selects which one runs. */
public final class StreamSettingsSection implements ContentFunction {
    /**
     * Which fields are read depends on kind. Kind 1, the capture settings' pickers (a CaptureSettings
     * state and an Action owner), moved to CaptureSettingsSection. Any other kind expects a
     * ThemeState state and a ModifierHolder owner. Kind 0, the settings' rows (a CohostSink state
     * and a MutableState2 owner), moved to SettingsLinksSection.
     */
    public final byte kind;
    public final Object state;
    public final boolean advancedEnabled;
    public final Object owner;

    /**
     * Kind is stored as given, and any value other than 0 or 1 runs the default branch. State and
     * owner must match that branch's casts, or invoke throws ClassCastException.
     */
    public StreamSettingsSection(Object state, boolean advancedEnabled, Object owner, byte kind) {
        this.kind = kind;
        this.state = state;
        this.advancedEnabled = advancedEnabled;
        this.owner = owner;
    }

    /**
     * Kinds 0 and 1 emit rows and return unit. Every other kind returns the modifier built by
     * ThemeModifiers.build.
     */
    @Override
    public final Object invoke(Object receiver, Object composerValue, Object flagsValue) {
        byte selectedKind = this.kind;
        dv7 unit = dv7.a;
        EmptyValue emptyValue = NullValues.empty;
        Object ownerValue = this.owner;
        boolean advanced = this.advancedEnabled;
        Object stateValue = this.state;
        boolean enabled = true;
        switch (selectedKind) {
            default: {
                ThemeState themeState = (ThemeState) stateValue;
                db5 directionState = themeState.direction;
                ModifierHolder holder = (ModifierHolder) ownerValue;
                rp4 modifier = (rp4) receiver;
                ox2 composer = (ox2) composerValue;
                ((Integer) flagsValue).getClass();
                // This b0 is closed by q(false) just before the result is returned.
                composer.b0(-2137546592);
                boolean rtl = composer.k(Locals.layoutDirection) == lt3.Rtl;
                // Vertical layouts and left-to-right horizontal layouts are reversed.
                boolean reverse = (((SwipeDirection) directionState.getValue()) == SwipeDirection.Vertical || !rtl);
                boolean changed8 = composer.g(themeState);
                Object source = composer.P();
                // ThemeSource is rebuilt whenever composer.g reports that themeState changed.
                if (changed8 || source == emptyValue) {
                    source = new ThemeSource(themeState, (byte) 4);
                    composer.k0(source);
                }
                MutableState2 sourceState = StateFactory.rememberState((Action) source, composer);
                Object snapshotValue = composer.P();
                // The provider is created only when nothing is stored yet. Later passes keep it
                // even when sourceState or themeState change.
                if (snapshotValue == emptyValue) {
                    SettingsUpdater updater = new SettingsUpdater(sourceState, (byte) 25);
                    SnapshotProvider provider = new SnapshotProvider(updater);
                    composer.k0(provider);
                    snapshotValue = provider;
                }
                // The stored value is read back as a ThemeSnapshot, so SnapshotProvider must be
                // one.
                ThemeSnapshot snapshot = (ThemeSnapshot) snapshotValue;
                boolean changed9 = composer.g(snapshot) | composer.g(themeState);
                Object lambda = composer.P();
                if (changed9 || lambda == emptyValue) {
                    lambda = new ThemeLambda(snapshot, themeState);
                    composer.k0(lambda);
                }
                // The enabled argument is true only when advancedEnabled is set and
                // themeState.offset is nonzero.
                rp4 result = ThemeModifiers.build((ThemeLambda) lambda, (SwipeDirection) directionState.getValue(), (!advanced || themeState.offset.floatValue() == 0.0f) ? false : enabled, reverse, holder);
                composer.q(false);
                return result;
            }
        }
    }
}
