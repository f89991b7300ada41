/*
 * Composable content for a support menu entry. When the isSignedIn state is true it shows a
 * spinner. Otherwise it calls Stacks.show with a SupportMenuClick built from the captured values.
 * That handler lives in the composer's remembered slot and is rebuilt only when a compared input
 * changes, so recompositions reuse the same instance. Each branch runs inside its own group with a
 * fixed key, which keeps the two layouts in separate slots.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SupportMenuContent implements Function2 {
    public final boolean showIcon;
    public final CoroutineScope theme;
    public final AppContainer viewModel;
    public final String title;
    public final MutableState email;
    public final MutableState userName;
    public final MutableState avatar;
    public final String subtitle;
    public final MutableState link;
    public final Context context;
    public final ComposeModifier navigator;
    /**
     * Its Boolean value selects the branch in invoke, and the same state is also handed to
     * SupportMenuClick.
     */
    public final MutableState isSignedIn;
    public final MutableState isLoading;
    public final MutableState error;
    public final MutableState onDismiss;

    public SupportMenuContent(AppContainer viewModel, CoroutineScope theme, MutableState email, MutableState userName, MutableState avatar, MutableState link, MutableState isSignedIn, MutableState isLoading, MutableState error, MutableState onDismiss, ComposeModifier navController, Context context, String title, String subtitle, boolean showIcon) {
        this.showIcon = showIcon;
        this.theme = theme;
        this.viewModel = viewModel;
        this.title = title;
        this.email = email;
        this.userName = userName;
        this.avatar = avatar;
        this.subtitle = subtitle;
        this.link = link;
        this.context = context;
        this.navigator = navController;
        this.isSignedIn = isSignedIn;
        this.isLoading = isLoading;
        this.error = error;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        int changedFlags = (Integer) arg2;
        // Bit 0 goes in as the first argument. The second argument is false only when the two low
        // bits are exactly 2: flags 2 passes false, and flags 3 passes true.
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
            MutableState menuOpen = this.isSignedIn;
            // The state must hold a non-null Boolean; unboxing null throws NullPointerException.
            if (((Boolean) menuOpen.getValue()).booleanValue()) {
                composer.startGroup(-788090938);
                // The spinner's modifier and sizes are fixed; nothing captured by this object
                // reaches it.
                Spinner.show(LayoutModifiers.paddingAllExact(Paddings.padding(ModifierCompanion.instance, 0.0f, 0.0f, 16.0f, 0.0f, 11), 22.0f), 0L, 2.0f, 0L, 0, 0.0f, composer, 390, 58);
                composer.endGroup(false);
            } else {
                composer.startGroup(-788087566);
                boolean isDark = this.showIcon;
                // The non-short-circuit | makes every comparison run on each pass, keeping the
                // composer's calls in the same sequence. menuOpen, isLoading, error and onDismiss
                // are passed to the handler but not compared, so a new instance of only those
                // reuses the remembered handler.
                boolean changed = composer.changed(isDark);
                CoroutineScope scope = this.theme;
                changed = changed | composer.changedInstance(scope);
                AppContainer clickHandler = this.viewModel;
                changed = changed | composer.changedInstance(clickHandler);
                String title = this.title;
                changed = changed | composer.changed(title);
                MutableState email = this.email;
                changed = changed | composer.changed(email);
                MutableState userName = this.userName;
                changed = changed | composer.changed(userName);
                MutableState avatar = this.avatar;
                changed = changed | composer.changed(avatar);
                String subtitle = this.subtitle;
                changed = changed | composer.changed(subtitle);
                MutableState link = this.link;
                changed = changed | composer.changed(link);
                Context context = this.context;
                changed = changed | composer.changedInstance(context);
                ComposeModifier navState = this.navigator;
                changed = changed | composer.changedInstance(navState);
                Object remembered = composer.rememberedValue();
                // A new handler is built when any compared input changed or when the remembered
                // value equals Defaults3.DEFAULT_CONFIG.
                if (changed || remembered == Defaults3.DEFAULT_CONFIG) {
                    SupportMenuClick onClick = new SupportMenuClick(clickHandler, scope, menuOpen, this.isLoading, email, userName, avatar, link, this.error, this.onDismiss, navState, context, title, subtitle, isDark);
                    composer.updateRememberedValue(onClick);
                    remembered = onClick;
                }
                // The remembered object is cast to Thunk, and showIcon goes both to the handler
                // and directly to Stacks.show.
                Stacks.show((Thunk) remembered, null, isDark, null, null, null, Paddings.DEFAULT, composer, 805306368, 506);
                composer.endGroup(false);
            }
        } else {
            // When the composer reports no work, the group's previous output stays in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
