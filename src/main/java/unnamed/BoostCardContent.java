/*
 * Renders one of two composable bodies, chosen by which constructor built the object: a boost's
 * summary card (kind 0) or a set of Spark amount buttons (kind 1). Each constructor stores its own
 * arguments in the same six fields under different types and sets kind. invoke then casts those
 * fields back according to kind, so a constructor's field order and the casts in its branch must
 * stay in step. Both branches take a scope, the composer and change flags, and either draw their
 * content or skip to the group end.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import kotlin.Unit;

public final class BoostCardContent implements ContentFunction {
    /**
     * 0 selects the boost card; invoke treats every other value as the amount buttons, and the
     * second constructor sets 1.
     */
    public final byte kind;
    /**
     * Holds the item JSON for kind 0 and the SparksCatalog for kind 1.
     */
    public final Object payload;
    /**
     * Holds the fallback title string for kind 0 and a MutableState handed to each amount's click
     * action for kind 1.
     */
    public final Object label;
    /**
     * For kind 0, whether the boost is running; for kind 1, whether amounts above the balance stay
     * enabled.
     */
    public final boolean isRunning;
    /**
     * Holds the boost JSON for kind 0 and the SparksMeState whose total balance limits the amounts
     * for kind 1.
     */
    public final Object json;
    /**
     * Holds the stats JSON for kind 0 and another MutableState passed to each amount's click
     * action for kind 1.
     */
    public final Object extraState;
    /**
     * For kind 0 it is handed to the stop action; for kind 1 it holds the selected amount as an
     * Integer and is compared with each catalog amount.
     */
    public final MutableState state;

    /**
     * str is both the title shown when the item has none and the first part of the status line.
     */
    public BoostCardContent(kotlinx.serialization.json.JsonObject item, String str, boolean running, kotlinx.serialization.json.JsonObject boost, kotlinx.serialization.json.JsonObject stats, MutableState mutableState) {
        this.kind = (byte) 0;
        this.payload = item;
        this.label = str;
        this.isRunning = running;
        this.json = boost;
        this.extraState = stats;
        this.state = mutableState;
    }

    /**
     * mutableState2 is stored in extraState and mutableState3 in label, which is the order the
     * kind 1 branch casts them back in.
     */
    public BoostCardContent(SparksCatalog sparksCatalog, MutableState mutableState, boolean unlimited, SparksMeState sparksMeState, MutableState mutableState2, MutableState mutableState3) {
        this.kind = (byte) 1;
        this.payload = sparksCatalog;
        this.state = mutableState;
        this.isRunning = unlimited;
        this.json = sparksMeState;
        this.extraState = mutableState2;
        this.label = mutableState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                kotlinx.serialization.json.JsonObject item = (kotlinx.serialization.json.JsonObject) this.payload;
                String str = (String) this.label;
                boolean running = this.isRunning;
                kotlinx.serialization.json.JsonObject boost = (kotlinx.serialization.json.JsonObject) this.json;
                kotlinx.serialization.json.JsonObject stats = (kotlinx.serialization.json.JsonObject) this.extraState;
                MutableState mutableState = this.state;
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                // The change flags in obj3 decide whether the body runs; when it does not,
                // skipToGroupEnd keeps the composer's group structure intact.
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // The item's title is shown unless it is missing or blank, in which case str
                    // is used; a title made only of spaces therefore shows str.
                    String string = JsonFields.getString(item, "title");
                    if (string != null) {
                        if (PathUtils.isBlank(string)) {
                            string = null;
                        }
                        if (string == null) {
                            string = str;
                        }
                    } else {
                        string = str;
                    }
                    TextBlock.text(string, null, 0L, 0L, null, BodyStyle.TITLE, null, 0L, null, 0L, 0, false, 2, 0, null, composer, 1572864, 24576, 245694);
                    String status;
                    if (running) {
                        Object obj4;
                        // A missing endsAt makes Instant.parse throw, and that is caught like a
                        // malformed value, leaving just "Running"; a valid ISO-8601 instant gives
                        // "Running, ends " plus month, day and 12-hour time in the device's zone.
                        String string2 = JsonFields.getString(boost, "endsAt");
                        try {
                            DateTimeFormatter withZone = DateTimeFormatter.ofPattern("MMM d, h:mm a", Locale.US).withZone(ZoneId.systemDefault());
                            Instant parse = Instant.parse(string2);
                            obj4 = withZone.format(parse);
                        } catch (Throwable th) {
                            obj4 = new ResultFailure(th);
                        }
                        // A caught failure becomes null here, so only a successfully formatted
                        // time adds the ", ends" suffix.
                        String str2 = (String) (obj4 instanceof ResultFailure ? null : obj4);
                        status = "Running".concat(str2 != null ? ", ends ".concat(str2) : "");
                    } else {
                        Map map = BoostErrors.messages;
                        String string3 = JsonFields.getString(boost, "status");
                        String string4 = JsonFields.getString(boost, "endReason");
                        // A switch on a null String would throw, so a missing endReason goes
                        // straight to the status fallback.
                        if (string4 != null) {
                            switch (string4) {
                                case "completed":
                                    status = "Ended: time up";
                                    break;
                                case "budget_spent":
                                    status = "Ended: budget used";
                                    break;
                                case "account":
                                    status = "Stopped: your account can’t boost right now";
                                    break;
                                case "stream_ended":
                                    status = "Ended: your stream ended";
                                    break;
                                case "refunded":
                                    status = "Stopped: a purchase that paid for it was refunded";
                                    break;
                                case "ineligible":
                                    status = "Stopped: the item can’t be boosted any more";
                                    break;
                                case "admin":
                                    status = "Stopped by Castwave Support";
                                    break;
                                case "owner":
                                    status = "Stopped by you";
                                    break;
                                case "removed":
                                    status = "Stopped: the item was removed";
                                    break;
                                default:
                                    // Reasons not in the list fall back to the status field: when
                                    // it equals "stopped" the text is "Stopped", and otherwise,
                                    // including a missing status, it is "Ended".
                                    status = EffectRunner.equalsNullSafe(string3, "stopped") ? "Stopped" : "Ended";
                                    break;
                            }
                        } else {
                            status = EffectRunner.equalsNullSafe(string3, "stopped") ? "Stopped" : "Ended";
                        }
                    }
                    // The label and the status text are joined with a spaced middle dot and drawn
                    // in the theme's secondary text colour.
                    TextBlock.text(Strings.join(str, "  ·  ", status), null, ((EcColors) composer.consume(ThemeLocals.colors)).secondaryText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                    Map map2 = BoostErrors.messages;
                    // Missing counts are read as 0, so an empty stats object shows zero views and
                    // zero Sparks.
                    Integer integer = JsonFields.getInteger(stats, "views");
                    int intValue2 = (integer == null ? Integer.valueOf(0) : integer).intValue();
                    Integer integer2 = JsonFields.getInteger(stats, "sparksSpent");
                    int intValue3 = (integer2 == null ? Integer.valueOf(0) : integer2).intValue();
                    Locale locale = Locale.getDefault();
                    String formatCount = BoostErrors.formatCount(intValue2, locale);
                    // Only exactly 1 takes the singular, so 1 view and 0 Sparks give "<count> view
                    // · <count> Sparks used", with each count as formatCount renders it.
                    String str3 = intValue2 == 1 ? "view" : "views";
                    String formatCount2 = BoostErrors.formatCount(intValue3, locale);
                    StringBuilder sb = new StringBuilder();
                    String concat = sb.append(formatCount).append(" ").append(str3).append(" · ").append(formatCount2).append(intValue3 == 1 ? " Spark" : " Sparks").append(" used").toString();
                    CompositionLocalKey colorsKey = ThemeLocals.colors;
                    long tertiary = ((EcColors) composer.consume(colorsKey)).tertiaryText;
                    CompositionLocalKey stylesKey = ThemeStyles.textStyles;
                    TextBlock.text(concat, null, tertiary, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ((TextStyle) composer.consume(stylesKey)).captionStyle, composer, 0, 0, 131066);
                    // The budget uses locale digit grouping: 12345 in an English locale reads
                    // "Budget: 12,345 Sparks" and 1 reads "Budget: 1 Spark"; a missing budget
                    // shows 0 Sparks.
                    Integer integer3 = JsonFields.getInteger(boost, "budgetSparks");
                    int budget = (integer3 == null ? Integer.valueOf(0) : integer3).intValue();
                    TextBlock.text("Budget: ".concat(String.format(Locale.getDefault(), "%,d", Arrays.copyOf(new Object[]{Integer.valueOf(budget)}, 1)).concat(budget == 1 ? " Spark" : " Sparks")), null, ((EcColors) composer.consume(colorsKey)).tertiaryText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ((TextStyle) composer.consume(stylesKey)).captionStyle, composer, 0, 0, 131066);
                    // Only a running boost gets the stop button; the other branch opens and closes
                    // an empty group under its own key, so each case has a distinct group in the
                    // composer.
                    if (running) {
                        composer.startReplaceGroup(-348691066);
                        // The stop action is rebuilt only when the boost object changes or nothing
                        // is remembered yet; otherwise recompositions reuse the same instance.
                        boolean i = composer.changedInstance(boost);
                        Object onStop = composer.rememberedValue();
                        if (i || onStop == NullValues.EMPTY) {
                            onStop = new BoostStopAction(boost, mutableState);
                            composer.updateRememberedValue(onStop);
                        }
                        ActionButton.textButton((Thunk) onStop, null, false, null, null, null, Dimens.stopContent, composer, 805306368, 510);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(2075572061);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                SparksCatalog sparksCatalog = (SparksCatalog) this.payload;
                MutableState mutableState2 = this.state;
                boolean unlimited = this.isRunning;
                SparksMeState sparksMeState = (SparksMeState) this.json;
                MutableState mutableState3 = (MutableState) this.extraState;
                MutableState mutableState4 = (MutableState) this.label;
                ListScope listScope = (ListScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue4 = ((Number) obj3).intValue();
                // Same skip test as the card branch: the change flags decide whether the buttons
                // are emitted at all.
                if (composer2.shouldExecute(intValue4 & 1, (intValue4 & 17) != 16)) {
                    // One outlined button is emitted for each catalog amount, in the catalog's
                    // order.
                    Iterator it = sparksCatalog.sendAmounts.iterator();
                    while (it.hasNext()) {
                        int intValue5 = ((Number) it.next()).intValue();
                        Integer num2 = (Integer) mutableState2.getValue();
                        // An amount counts as selected when the state holds an equal Integer; a
                        // null state selects no amount.
                        boolean selected = num2 != null && num2.intValue() == intValue5;
                        // The bitwise OR evaluates both checks, unlike ||, and the click action is
                        // rebuilt when either the state object or the amount changes.
                        boolean g = composer2.changed(mutableState2) | composer2.changedInt(intValue5);
                        Object onClick = composer2.rememberedValue();
                        if (g || onClick == NullValues.EMPTY) {
                            onClick = new InviteResetAction(intValue5, mutableState2, mutableState3, mutableState4);
                            composer2.updateRememberedValue(onClick);
                        }
                        Thunk thunk = (Thunk) onClick;
                        // Amounts above the balance are disabled unless the limit is lifted.
                        boolean enabled = unlimited || intValue5 <= sparksMeState.totalBalance();
                        RoundedShape shape = Shapes.roundedCorner(10.0f);
                        // A selected amount gets a 2-unit border in the highlight colour, the
                        // others 1 unit in the plain Sparks colour; each colour is read inside its
                        // own keyed group.
                        float f = selected ? 2.0f : 1.0f;
                        long borderColor;
                        if (selected) {
                            composer2.startReplaceGroup(-2065595096);
                            borderColor = ((EcColors) composer2.consume(ThemeLocals.colors)).sparksHighlight;
                        } else {
                            composer2.startReplaceGroup(-2065594392);
                            borderColor = ((EcColors) composer2.consume(ThemeLocals.colors)).sparks;
                        }
                        composer2.endGroup(false);
                        // The button's content is a keyed composable lambda that receives the
                        // amount and its selection flag.
                        ActionButton.outlinedButton(thunk, null, enabled, shape, null, AppHelpers.createFillBrush(borderColor, f), null, Dimens.composableLambda(826022548, new TierContent(intValue5, selected), composer2), composer2, 805306368, 434);
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
