package unnamed;

import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;
import androidx.navigation.NavArgumentBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The copy's navArgument under its scrambled name: hands on to the served navArgument. (Other
 * first-commit files use this name for unrelated types; they join under it with their jobs.)
 */
public class RandomSource {
    public static NamedNavArgument m(String name, Function1<? super NavArgumentBuilder, Unit> builder) {
        return NamedNavArgumentKt.navArgument(name, builder);
    }

    // The copy's Updater.set and the steps after the key hash (which have nothing left to do, as
    // dz3.q) under this name, and its Spacer (handed on to the served Compose UI in
    // ComposeUiNames.java).

    /** The served Updater.set: sets value on the node being emitted when it is new or changed. */
    public static void set(Function2 setter, Composer composer, Object value) {
        Updater.set(setter, composer, value);
    }

    /** set. */
    public static void r(Function2 setter, Composer composer, Object value) {
        Updater.set(setter, composer, value);
    }

    /** set. */
    public static void update(Function2 setter, Composer composer, Object value) {
        Updater.set(setter, composer, value);
    }

    public static void q(Composer composer) {
        dz3.q(composer);
    }

    public static void commit(Composer composer) {
        dz3.q(composer);
    }

    public static void applyKeyHash(Composer composer) {
        dz3.q(composer);
    }

    public static void applyPending(Composer composer) {
        dz3.q(composer);
    }

    public static void begin(Composer composer) {
        dz3.q(composer);
    }

    public static void endToMatchKey(Composer composer) {
        dz3.q(composer);
    }

    public static void endUpdate(Composer composer) {
        dz3.q(composer);
    }

    public static void finishUpdate(Composer composer) {
        dz3.q(composer);
    }

    public static void prepareNode(Composer composer) {
        dz3.q(composer);
    }

    public static void syncCompositeHash(Composer composer) {
        dz3.q(composer);
    }

    public static void syncKeyHash(Composer composer) {
        dz3.q(composer);
    }

    /** The served Spacer: the composer, then the modifier. */
    public static void spacer(Composer composer, androidx.compose.ui.Modifier modifier) {
        Spacers.spacer(composer, modifier);
    }

    /** The served painterResource(id) (SheetButtonContent's Google icon). */
    public static androidx.compose.ui.graphics.painter.Painter p(int id, Composer composer) {
        return ImageUi.painter(id, composer);
    }

    /** The Outlined.Schedule icon, built on first use by the editor's "Edited length" row (SettingsScreenLambda kind 6), which keeps it here. */
    public static ImageVector scheduleIcon;
}
