/*
 * Draws part of a drop's details from the DropItem held at construction. When
 * composer.shouldExecute fails, invoke skips the group. Otherwise kind 0 draws drop.subtitle as
 * one text label. Any other kind builds a column node by hand and fills it with labeled rows: the
 * campaign name, the watch goal, the codes left and, when endsAt is set, the end time.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;

/**
 * The details panel of a viewer's drop (DropUi.dropRow): 0 its title, the item; 1 its rows (the
 * game, the minutes to watch, the codes left and, once set, the end), each a DropUi.labeledText.
 */
public final class ActionLambda implements ComposableFunction {
    private final DropItem drop;
    private final byte kind;

    public ActionLambda(DropItem drop, byte kind) {
        this.drop = drop;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (kind == 0) {
            TextLabels.textLabel(drop.subtitle, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 0, 0, 262142);
            return Unit.INSTANCE;
        }
        ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(Arrangements.top, UiDefaults.startAlignment, composer, 0);
        int keyHash = Long.hashCode(composer.compositeKeyHash);
        CompositionLocalMap locals = composer.currentCompositionLocalMap();
        Modifier columnModifier = StreamUtils.resolveModifier(composer, ModifierCompanion.INSTANCE);
        // The node is created while inserting and reused otherwise. Its measure policy, locals,
        // key hash and modifier are all set before any child row is drawn.
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(NodeFactories.nodeFactory);
        } else {
            composer.useNode();
        }
        Updater.set(UiDefaults.setMeasurePolicy, composer, columnPolicy);
        Updater.set(UiDefaults.setCompositionLocals, composer, locals);
        CompositionHelpers.updateKeyHash(keyHash, composer, UiDefaults.setCompositeKeyHash, composer);
        Updater.set(UiDefaults.setModifier, composer, columnModifier);
        DropUi.labeledText("Game", drop.campaign.name, composer, 6);
        // goal 1 gives "1 minute"; goal 30 gives "30 minutes", and 0 gives "0 minutes".
        DropUi.labeledText("Watch", drop.goal == 1 ? "1 minute" : drop.goal + " minutes", composer, 6);
        DropUi.labeledText("Codes", DropCardTexts.codesLeft(drop.codesLeft), composer, 6);
        if (drop.endsAt != null) {
            // Keys 1 and 2 keep the Ends row's slots apart from the case where it is absent; the
            // endGroup(false) below closes whichever group was opened.
            composer.startReplaceGroup(1);
            DropUi.labeledText("Ends", DropUi.formatInstant(drop.endsAt), composer, 6);
        } else {
            composer.startReplaceGroup(2);
        }
        composer.endGroup(false);
        composer.endGroup(true);
        return Unit.INSTANCE;
    }
}
