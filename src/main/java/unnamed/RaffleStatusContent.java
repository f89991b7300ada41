/*
 * Composable column content for a Giveaway, with type choosing between two layouts. Type 0 shows
 * the title, a status line derived from status and endsAt, the prizes sorted by PrizeOrder, and a
 * caption when any prize is of kind sparks. Any other type lists data.ways as rows, each with a
 * title, an optional detail and an amount, with dividers between them. Both branches skip their
 * body when the composer allows it. Conditional content sits in replace groups with fixed keys.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RaffleStatusContent implements ComposableFunction {

    /**
     * kind 0 selects the summary layout; any other value selects the list of ways.
     */
    public RaffleStatusContent(Giveaway giveaway, byte kind) {
       this.type = kind;
       this.data = giveaway;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        Unit unit = Unit.INSTANCE;
        ModifierCompanion modifier = ModifierCompanion.Companion;
        switch(this.type) {
            case 0: {
                ColumnScope columnScope = (ColumnScope)scope;
                Composer $composer = (Composer)composer;
                int $changed = (Integer)changed;
                // getClass throws NullPointerException if the column scope is null.
                columnScope.getClass();
                // Mask 17 covers bits 0 and 4. For changed 16, shouldExecute receives 0 and false,
                // which allows the skip branch.
                if ($composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
                    Giveaway giveaway = this.data;
                    String title = giveaway.title;
                    List prizes = giveaway.prizes;
                    TextStyle2 titleStyle = ((TextStyle)$composer.consume(ThemeStyles.LocalTextStyle)).color;
                    // The title is drawn with BodyStyle.DEFAULT and the color value read from the
                    // LocalTextStyle composition local.
                    TextBlock.Text(title, null, 0L, 0L, null, BodyStyle.DEFAULT, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, $composer, 1572864, 0, 131006);
                    String status = giveaway.status;
                    String statusText;
                    // An open status gives "Open until " plus endsAt passed through
                    // PathUtils.truncate with 10, or nothing after it when endsAt is null. A
                    // closed status gives the drawing notice, and any other status gives
                    // "Complete".
                    if (EffectRunner.equalsNullSafe(status, "open")) {
                        String endsAt = giveaway.endsAt;
                        String endDate;
                        if (endsAt != null) {
                            endDate = PathUtils.truncate(10, endsAt);
                        } else {
                            endDate = "";
                        }

                        statusText = "Open until ".concat(endDate);
                    } else if (EffectRunner.equalsNullSafe(status, "closed")) {
                        statusText = "Closed. Winners are being drawn.";
                    } else {
                        statusText = "Complete";
                    }

                    // The status line uses the secondaryText color from LocalColors.
                    TextBlock.Text(statusText, null, ((EcColors)$composer.consume(ColorLocals.LocalColors)).secondaryText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262138);

                    SpacerHelper.spacer($composer, LayoutModifiers.verticalPadding(modifier, 8.0F));
                    // The prize lines sit in their own replace group, so a change in the number of
                    // prizes does not shift the slots of the content after them.
                    $composer.startReplaceGroup(-1457557534);

                    for( RaffleEntry entry : (List<RaffleEntry>) ListUtils.sortedWith( prizes, PrizeOrder.INSTANCE ))
                    {
                        // A prize of kind sparks gets " (free Sparks)" appended, so label "100"
                        // becomes "100 (free Sparks)".
                        TextBlock.Text(entry.label + (EffectRunner.equalsNullSafe(entry.kind, "sparks") ? " (free Sparks)" : ""), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
                    }

                    $composer.endReplaceGroup(false);
                    // The notice is shown only when at least one prize is paid in Sparks.
                    if (!prizes.isEmpty()) {
                        // This scan reads prizes in their original order, which does not change
                        // whether a sparks prize exists.
                        Iterator iterator = prizes.iterator();

                        // The loop stops at the first sparks prize, opening group -1457551916 and
                        // drawing the caption once. If no such prize is found, it opens the empty
                        // group 2060628884 instead. Either way exactly one group is open for the
                        // endReplaceGroup after the branch to close.
                        while(true) {
                            if (!iterator.hasNext()) {
                                $composer.startReplaceGroup(2060628884);
                                break;
                            }

                            RaffleEntry prize = (RaffleEntry)iterator.next();

                            boolean isSparks = EffectRunner.equalsNullSafe(prize.kind, "sparks");
                            if (isSparks) {
                                $composer.startReplaceGroup(-1457551916);
                                TextBlock.Text("Free Sparks aren't redeemable for real money.", null, ((EcColors)$composer.consume(ColorLocals.LocalColors)).tertiaryText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ((TextStyle)$composer.consume(ThemeStyles.LocalTextStyle)).caption, $composer, 6, 0, 131066);
                                break;
                            }
                        }
                    } else {
                        // An empty prize list takes the same empty group as a list with no sparks
                        // prize.
                        $composer.startReplaceGroup(2060628884);
                    }

                    $composer.endReplaceGroup(false);
                } else {
                    $composer.skipToGroupEnd();
                }

                return unit;
            }
            default: {
                ColumnScope columnScope = (ColumnScope)scope;
                Composer $composer = (Composer)composer;
                int $changed = (Integer)changed;
                columnScope.getClass();
                if ($composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
                    Iterator iterator = this.data.ways.iterator();
                    // index counts rows so that only the first row omits the divider.
                    int index = 0;

                    while(iterator.hasNext()) {
                        Object next = iterator.next();
                        int nextIndex = index + 1;
                        // A negative index means the int counter wrapped past Integer.MAX_VALUE.
                        // throwIndexOverflow reports this, and throw null stops the method if that
                        // call returns.
                        if (index < 0) {
                            ECFieldElement.throwIndexOverflow();
                            throw null;
                        }

                        Way way = (Way)next;
                        // Each row after the first gets a TintedBox divider in the divider color.
                        // The first row opens an empty group under another key, so the two cases
                        // keep separate slots.
                        if (index > 0) {
                            $composer.startReplaceGroup(735086730);
                            AppHelpers.TintedBox(PaddingModifiers.padding(modifier, 0.0F, 6.0F, 1), 0.0F, ((EcColors)$composer.consume(ColorLocals.LocalColors)).divider, $composer, 6, 2);
                        } else {
                            $composer.startReplaceGroup(1312927110);
                        }

                        $composer.endReplaceGroup(false);
                        // A row-style node is emitted by hand. Its measure policy, composite key
                        // hash, locals and materialized modifier are gathered first, and then the
                        // node is created or reused and each value is set on it.
                        RowMeasurePolicy rowPolicy = MeasureLayouts.rowMeasurePolicy(Alignment.TopStart, SrtClipper.HORIZONTAL_START, $composer, 0);
                        int rowHash = Long.hashCode($composer.compositeKeyHash);
                        CompositionLocalMap rowLocals = $composer.currentCompositionLocalMap();
                        Modifier rowModifier = CloseHelper.materialize($composer, modifier);
                        Defaults2.DEFAULT.getClass();
                        $composer.startReusableNode();
                        // While inserting, a new node is created from NodeDefaults.SetNode; during
                        // recomposition the existing node is reused.
                        if ($composer.inserting) {
                            $composer.createNode(NodeDefaults.SetNode);
                        } else {
                            $composer.useNode();
                        }

                        Function2 setPolicy = SrtClipper.KIND_18;
                        HashMix.set(setPolicy, $composer, rowPolicy);
                        Function2 setLocals = SrtClipper.KIND_17;
                        HashMix.set(setLocals, $composer, rowLocals);
                        Integer rowHashValue = rowHash;
                        Function2 setHash = SrtClipper.KIND_19;
                        HashMix.set(setHash, $composer, rowHashValue);
                        HashMix.commit($composer);
                        Function2 setModifier = SrtClipper.KIND_16;
                        // The modifier returned by applyWeight, with weight 1.0, becomes the inner
                        // column's modifier.
                        WeightedModifier weighted = NavigationHelper.applyWeight($composer, rowModifier, setModifier, 1.0F, true);
                        MeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(Alignment.End, SrtClipper.VERTICAL_TOP, $composer, 0);
                        int columnHash = Long.hashCode($composer.compositeKeyHash);
                        CompositionLocalMap columnLocals = $composer.currentCompositionLocalMap();
                        Modifier columnModifier = CloseHelper.materialize($composer, weighted);
                        $composer.startReusableNode();
                        if ($composer.inserting) {
                            $composer.createNode(NodeDefaults.SetNode);
                        } else {
                            $composer.useNode();
                        }

                        HashMix.set(setPolicy, $composer, columnPolicy);
                        HashMix.set(setLocals, $composer, columnLocals);
                        // The column's hash is set through CompositeKeyHelper, using the same hash
                        // setter as the row.
                        CompositeKeyHelper.setCompositeKeyHash(columnHash, $composer, setHash, $composer);
                        HashMix.set(setModifier, $composer, columnModifier);
                        TextBlock.Text(way.title, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
                        String detail = way.detail;
                        // A null detail opens an empty group; otherwise the detail is drawn as a
                        // caption in the tertiaryText color. The keys differ by one so the two
                        // cases occupy distinct groups.
                        if (detail == null) {
                            $composer.startReplaceGroup(259719587);
                        } else {
                            $composer.startReplaceGroup(259719588);
                            TextBlock.Text(detail, null, ((EcColors)$composer.consume(ColorLocals.LocalColors)).tertiaryText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ((TextStyle)$composer.consume(ThemeStyles.LocalTextStyle)).caption, $composer, 0, 0, 131066);
                        }

                        $composer.endReplaceGroup(false);
                        // This closes the column's node group, so the amount text that follows
                        // sits in the row beside the column. The next endReplaceGroup(true) closes
                        // the row.
                        $composer.endReplaceGroup(true);
                        // The amount is drawn with String.valueOf, so 25 becomes "25".
                        TextBlock.Text(String.valueOf(way.amount), null, 0L, 0L, null, BodyStyle.DEFAULT, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 1572864, 0, 262078);
                        $composer.endReplaceGroup(true);
                        index = nextIndex;
                    }
                } else {
                    $composer.skipToGroupEnd();
                }

                return unit;
            }
        }
    }

    public final Giveaway data;
    public final byte type;
}
