/*
 * Renders one card in a row of past streams. From the row scope, an item index, the Composer and
 * change flags, it takes the PastStream at that index in items and sizes the card from
 * widthFraction. It also gives the card a remembered click handler built from the stream and
 * onItemClick.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class AvatarRowItem implements Function4 {
    public final List items;
    public final float widthFraction;
    public final ComposeModifier onItemClick;

    public AvatarRowItem(List list, float f, ComposeModifier onItemClick) {
        this.items = list;
        this.widthFraction = f;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        RowScope rowScope = (RowScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        int i;
        // If the caller left the scope bits unset, the flags record 4 when rowScope changed and 2
        // when it did not. The index gets 32 or 16 the same way.
        if ((intValue2 & 6) == 0) {
            i = (composer.changed(rowScope) ? 4 : 2) | intValue2;
        } else {
            i = intValue2;
        }
        if ((intValue2 & 48) == 0) {
            i |= composer.changedInt(intValue) ? 32 : 16;
        }
        // When shouldExecute returns false, skipToGroupEnd keeps the previous output. items.get
        // throws if the index is outside the list.
        if (composer.shouldExecute(i & 1, (i & 147) != 146)) {
            PastStream pastStream = (PastStream) this.items.get(intValue);
            composer.startReplaceableGroup(1947816512);
            Dp maxWidth = new Dp(260.0f);
            float f = this.widthFraction * 0.68f;
            // minOf gets a 260 dp cap and 0.68 × widthFraction as operands. For example,
            // widthFraction 400 gives 272 and widthFraction 300 gives 204.
            Dp cardWidth = (Dp) EffectRunner.minOf(maxWidth, new Dp(f));
            boolean changed = composer.changedInstance(pastStream) | composer.changedInstance(this.onItemClick);
            Object objRememberedValue = composer.rememberedValue();
            // The handler is rebuilt only when the stream or onItemClick changed, or when the slot
            // still holds the DEFAULT_CONFIG sentinel.
            if (changed || objRememberedValue == RememberDefaults.DEFAULT_CONFIG) {
                objRememberedValue = new AvatarRowClick(pastStream, this.onItemClick, (byte) 2);
                composer.updateRememberedValue(objRememberedValue);
            }
            Widgets.PastStreamCard(pastStream, cardWidth, false, (Thunk) objRememberedValue, composer, 0, 4);
            composer.endReplaceableGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
