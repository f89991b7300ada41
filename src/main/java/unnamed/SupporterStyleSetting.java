package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * The supporter style's settings on the Sparks home (LiveFeatureContent's default kind, which builds
 * them under the name MultiTaskFunction), kinds 12 and 13 of the first commit's PriceAction, moved
 * out; the rest of that file stays out. By kind: 12 "Animate my style for others" saves the switch's
 * new value (ToggleTask) only while the badge shows; 13 "Name color" saves the catalog's name at the
 * picked index (SelectionTask). Dimens.launchBlock puts the account that comes back in the first
 * state, or the error in the second.
 */
public final class SupporterStyleSetting implements Action {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /** Kind 12: the account as shown and the container; kind 13: the container and the catalog's names. */
    public SupporterStyleSetting(Object state, Object index2, CoroutineScope invoke, MutableState debounce, MutableState mutableStateOf, byte kind) {
        this.kind = kind;
        this.first = state;
        this.second = index2;
        this.third = invoke;
        this.fifth = debounce;
        this.fourth = mutableStateOf;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.kind) {
            case 13: {
                final int index = (Integer) p;
                Dimens.launchBlock((CoroutineScope) this.third, (MutableState) this.fifth, (MutableState) this.fourth, new SelectionTask((AppContainer) this.first, (List) this.second, index, null));
                return Unit.INSTANCE;
            }
            case 12: {
                final boolean checked = (Boolean) p;
                if (EffectRunner.equalsNullSafe(((SparksMeState) this.first).showBadge, Boolean.TRUE)) {
                    Dimens.launchBlock((CoroutineScope) this.third, (MutableState) this.fifth, (MutableState) this.fourth, new ToggleTask((AppContainer) this.second, checked, null, (byte) 1));
                }
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
