package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * The occasions a creator takes video requests for (the default kind of the first commit's
 * StreamUiLambda, moved out; the rest of that file stays out): one chip per occasion, in
 * occasionLabels' order, marked while the settings' categories hold it; a tap sends the whole new
 * list (StreamScreenContent17). It reads the offered set, the screen's scope, the graph, the
 * settings state and the error text.
 */
public final class OccasionChips implements ContentFunction {
    public final Object context;
    public final Object state;
    public final Object onAction;
    public final Object extra;
    public final MutableState flag;

    public OccasionChips(final Set selected, final CoroutineScope scope, final AppContainer container, final MutableState settings, final MutableState error) {
        this.state = selected;
        this.onAction = scope;
        this.extra = container;
        this.context = settings;
        this.flag = error;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        do {
                Set selected = (Set)this.state;
                CoroutineScope coroutineScope = (CoroutineScope)this.onAction;
                AppContainer container = (AppContainer)this.extra;
                final MutableState mutableState = (MutableState)this.context;
                final Composer composer = (Composer)o2;
                final int intValue = (Integer)o3;
                // When shouldExecute returns false, the body is skipped and skipToGroupEnd keeps
                // what was emitted last time. Every composable branch opens with the same check.
                if (composer.shouldExecute(intValue & 0x1, (intValue & 0x11) != 0x10)) {
                    // One chip per map entry, in the map's iteration order. The key is what the
                    // selection holds; the value is only the visible label.
                    final Iterator<Map.Entry<String, String>> iterator = VideoRequestKt.occasionLabels.entrySet().iterator();
                    while (iterator.hasNext()) {
                        final Map.Entry<String, String> entry = iterator.next();
                        final String s = entry.getKey();
                        final String s2 = entry.getValue();
                        final boolean contains = selected.contains(s);
                        // The click handler is rebuilt only when the selection, key, scope or
                        // container instance changes. mutableState and flag are not part of this
                        // check.
                        final boolean changed = composer.changedInstance(selected) | composer.changed(s) | composer.changedInstance(coroutineScope) | composer.changedInstance(container);
                        Object p2 = composer.rememberedValue();
                        if (changed || p2 == ComposerSlots.EMPTY) {
                            p2 = new StreamScreenContent17(selected, s, coroutineScope, container, mutableState, this.flag);
                            composer.updateRememberedValue(p2);
                        }
                        FilterChips.chip(contains, (Thunk)p2, Dimens.composableLambda(-715782249, new LabelText(s2, (byte)19), composer), null, false, null, null, null, null, composer, 384);
                    }
                    break;
                }
                composer.skipToGroupEnd();
                break;
        } while (false);
        return Unit.INSTANCE;
    }
}
