/*
 * Three composable bodies, chosen by kind, share one ComposeModifier, and each passes it into the
 * action it remembers for its button. Kind 0 fills a column with a heading, an explanation, a
 * spacer and a full-width sign-in button. Kind 1 draws a "Suggested people" section title whose
 * show-all action is built on the modifier. Any other kind builds a padded panel column with a
 * person-add icon, a heading, text and a coloured sign-in button, then leaves a 28-unit gap below
 * the panel. Each body runs only when its change flags call for it and otherwise skips to its
 * group end.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.Unit;

public final class SocialSignInCard implements ContentFunction {
    /**
     * 0 and 1 select the first two bodies; every other value selects the panel.
     */
    public final byte kind;
    /**
     * Captured by each remembered action; every action is rebuilt when this instance changes.
     */
    public final ComposeModifier state;

    public SocialSignInCard(ComposeModifier composeModifier, byte b) {
        this.kind = b;
        this.state = composeModifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                ComposeModifier composeModifier = this.state;
                if (composer2.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    TextBlock.text("Castwave Social", null, 0L, 0L, null, BodyStyle.HEADING, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 1572870, 0, 262078);
                    TextBlock.text("Sign in to post to Live Now, chat, follow creators, send Sparks and share clips. Recording and streaming don't need an account.", null, ((EcColors) composer2.consume(ThemeLocals.colors)).secondaryText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 262138);
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    Spacer.add(composer2, LayoutModifiers.height(modifierCompanion, 12.0f));
                    // The sign-in action is rebuilt when the modifier instance changes or on first
                    // composition; the byte 14 is passed to NavigateAction unchanged.
                    boolean i = composer2.changedInstance(composeModifier);
                    Object onSignIn = composer2.rememberedValue();
                    if (i || onSignIn == NullValues.EMPTY) {
                        onSignIn = new NavigateAction(composeModifier, (byte) 14);
                        composer2.updateRememberedValue(onSignIn);
                    }
                    ActionButton.button((Thunk) onSignIn, LayoutModifiers.fillMaxWidth(modifierCompanion, 1.0f), false, null, null, null, null, null, Builders.signInContent, composer2, 805306416, 508);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                RowScope rowScope = (RowScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                ComposeModifier composeModifier2 = this.state;
                if (composer3.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
                    // The show-all action follows the same remembering rule, and 6 is passed as
                    // the section title's flags.
                    boolean i2 = composer3.changedInstance(composeModifier2);
                    Object onShowAll = composer3.rememberedValue();
                    if (i2 || onShowAll == NullValues.EMPTY) {
                        onShowAll = new ShowSuggestionsAction(composeModifier2, (byte) 28);
                        composer3.updateRememberedValue(onShowAll);
                    }
                    SearchFunctionsKt.showSectionTitle("Suggested people", (Thunk) onShowAll, composer3, 6);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                RowScope rowScope2 = (RowScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                ComposeModifier composeModifier3 = this.state;
                if (composer4.shouldExecute(intValue3 & 1, (intValue3 & 17) != 16)) {
                    // Panel styling is applied to a full-width modifier, and 16 units of padding
                    // on every side are added on top of it.
                    Modifier rp = PaddingModifiers.paddingAll(UiUtils.withPanelStyle(composer4, LayoutModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f)), 16.0f);
                    MeasurePolicy columnMeasurePolicy = TextFormatter.toColumnMeasurePolicy(Arrangement.top, SrtClipper.VERTICAL_TOP, composer4, 0);
                    int currentCompositeKeyHash = Long.hashCode(composer4.compoundKeyHash);
                    CompositionContext localMap = composer4.currentCompositionLocalMap();
                    Modifier c = StreamUtils.materializeModifier(composer4, rp);
                    DefaultsSet defaultsSet = ThemeTokens.nodeFactory;
                    // As in the other column bodies, the node is created while inserting and
                    // reused otherwise before its policy, locals, key hash and modifier are set.
                    composer4.startReusableNode();
                    if (composer4.inserting) {
                        composer4.createNode(defaultsSet);
                    } else {
                        composer4.useNode();
                    }
                    RandomSource.set(SrtClipper.KIND_18, composer4, columnMeasurePolicy);
                    RandomSource.set(SrtClipper.KIND_17, composer4, localMap);
                    RandomSource.set(SrtClipper.KIND_19, composer4, Integer.valueOf(currentCompositeKeyHash));
                    RandomSource.finishUpdate(composer4);
                    RandomSource.set(SrtClipper.KIND_16, composer4, c);
                    // The "PersonAdd" icon is built once and cached.
                    ImageVector re = Assertions2.cachedIcon;
                    // On the first draw the shared static field is null, so the icon is traced on
                    // a 24 by 24 viewport; later draws reuse the stored vector.
                    if (re == null) {
                        ImageVectorBuilder qe = new ImageVectorBuilder("Filled.PersonAdd", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i3 = ColorDefaults.DEFAULT_FILL;
                        DeadlineState cz = new DeadlineState(Color2.PATH_FILL);
                        // First subpath: four quarter curves around a circle of radius 4 centred
                        // at (15, 8), starting and ending at (15, 12).
                        PathBuilder fe = NavigationHelper.startPath(15.0f, 12.0f);
                        fe.curveToRelative(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f);
                        fe.reflectiveCurveToRelative(-1.79f, -4.0f, -4.0f, -4.0f);
                        fe.reflectiveCurveToRelative(-4.0f, 1.79f, -4.0f, 4.0f);
                        fe.reflectiveCurveToRelative(1.79f, 4.0f, 4.0f, 4.0f);
                        fe.close();
                        // Second subpath: a plus sign spanning x 1 to 9 and y 7 to 15, centred at
                        // (5, 11), traced from (6, 10) back to itself.
                        fe.moveTo(6.0f, 10.0f);
                        fe.lineTo(6.0f, 7.0f);
                        fe.lineTo(4.0f, 7.0f);
                        fe.verticalLineToRelative(3.0f);
                        fe.lineTo(1.0f, 10.0f);
                        fe.verticalLineToRelative(2.0f);
                        fe.horizontalLineToRelative(3.0f);
                        fe.verticalLineToRelative(3.0f);
                        fe.horizontalLineToRelative(2.0f);
                        fe.verticalLineToRelative(-3.0f);
                        fe.horizontalLineToRelative(3.0f);
                        fe.verticalLineToRelative(-2.0f);
                        fe.lineTo(6.0f, 10.0f);
                        fe.close();
                        // Third subpath: a shoulder shape from (15, 14) curving out to x 7 and x
                        // 23, with a flat base at y 20.
                        fe.moveTo(15.0f, 14.0f);
                        fe.curveToRelative(-2.67f, 0.0f, -8.0f, 1.34f, -8.0f, 4.0f);
                        fe.verticalLineToRelative(2.0f);
                        fe.horizontalLineToRelative(16.0f);
                        fe.verticalLineToRelative(-2.0f);
                        fe.curveToRelative(0.0f, -2.66f, -5.33f, -4.0f, -8.0f, -4.0f);
                        fe.close();
                        ImageVectorBuilder.addPath(qe, (ArrayList) fe.nodes, cz);
                        re = qe.build();
                        Assertions2.cachedIcon = re;
                    }
                    // The icon is drawn in the theme's accent colour.
                    long j = ((EcColors) composer4.consume(ThemeLocals.colors)).accent;
                    UiUtils.ProgressIndicator(re, j, 0.0f, composer4, 0, 4);
                    TextBlock.text("Join Castwave Social", PaddingModifiers.paddingEdges(ModifierCompanion.INSTANCE, 0.0f, 8.0f, 0.0f, 0.0f, 13), 0L, 0L, null, BodyStyle.HEADING, null, 0L, null, 0L, 0, false, 0, 0, ((TextStyle) composer4.consume(ThemeStyles.textStyles)).titleStyle, composer4, 1572918, 0, 131004);
                    TextBlock.text("Sign in to follow creators, chat in Live Now and share clips.", null, ((EcColors) composer4.consume(ThemeLocals.colors)).secondaryText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 6, 0, 262138);
                    boolean i4 = composer4.changedInstance(composeModifier3);
                    Object onSignIn2 = composer4.rememberedValue();
                    if (i4 || onSignIn2 == NullValues.EMPTY) {
                        onSignIn2 = new OpenSignInAction(composeModifier3, (byte) 1);
                        composer4.updateRememberedValue(onSignIn2);
                    }
                    Thunk thunk = (Thunk) onSignIn2;
                    Modifier rp2 = PaddingModifiers.paddingEdges(LayoutModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), 0.0f, 12.0f, 0.0f, 0.0f, 13);
                    RoundedShape a = Shapes.roundedCorner(10.0f);
                    long j2 = ((EcColors) composer4.consume(ThemeLocals.colors)).action;
                    long j3 = Color2.ON_ACTION;
                    // The button's colours come from the theme's action colour and the fixed
                    // on-action colour, with 10-unit rounded corners.
                    ActionButton.button(thunk, rp2, false, a, Outlines.buttonColors(j2, j3, composer4, 12), null, null, null, ButtonContents.signIn, composer4, 805306416, 484);
                    // Closing the panel column here means the 28-unit spacer that follows sits
                    // below the panel rather than inside it.
                    composer4.endGroup(true);
                    Spacer.add(composer4, LayoutModifiers.height(ModifierCompanion.INSTANCE, 28.0f));
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
