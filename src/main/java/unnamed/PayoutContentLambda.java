/*
 * Draws payout UI from one CreatorEarnings value and chooses the output by classId. Id 0 emits the
 * earnings summary: the available amount as a headline, a row of three stats, optional owed and
 * unpriced notes, and two fixed explanation lines. Any other id emits only a "Request payout of"
 * label with the available amount in dollars. In both branches the body runs only when
 * shouldExecute agrees; otherwise skipToGroupEnd is called. Each optional note sits in its own
 * replace group, so either outcome leaves the groups balanced.
 */
package unnamed;

import java.util.Arrays;
import java.util.Locale;

public final class PayoutContentLambda implements ContentFunction {
   public final byte classId;
   public final CreatorEarnings data;

   public PayoutContentLambda(CreatorEarnings earnings, byte classId) {
      this.classId = classId;
      this.data = earnings;
   }

   @Override
   public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
      byte id = this.classId;
      UnitValue done = UnitValue.INSTANCE;
      CreatorEarnings earnings = this.data;
      switch (id) {
         case 0: {
            UiComposer composer = (UiComposer) composerArg;
            int changed = (Integer) changedArg;
            // (changed & 0x11) != 16 is false only when bit 4 is set and bit 0 is clear: changed
            // 16 gives false, while changed 17 or 0 gives true.
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               // Read once up front; owed and unpriced decide below which optional lines appear.
               int available = earnings.availableCents;
               int unpriced = earnings.unpricedSparks;
               int owed = earnings.owedCents;
               String availableText = MoneyFormat.formatCents(available);
               LocalKey typeKey = TypeLocals.TYPE_SCALE;
               TextStyleSpec headline = ((TypeScale) composer.consume(typeKey)).headline;
               TextRenderer.text(availableText, null, 0L, 0L, null, FontWeights.STRONG, null, 0L, null, 0L, 0, false, 0, 0, headline, composer, 1572864, 0,
                  131006);
               LocalKey colorKey = ColorLocals.PALETTE;
               TextRenderer.text("Available", null, ((ColorPalette) composer.consume(colorKey)).positiveColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                  null, composer, 6, 0, 262138);
               UiModifier modifier = UiModifier.EMPTY;
               Spacers.spacer(composer, Sizing.height(modifier, 10.0F));
               // Row policy: children 16 units apart, aligned to TOP.
               RowPolicy policy = RowLayouts.measurePolicy(new SpacedArrangement(16.0F, true, new AlignFunction((byte) 9)), UiConstants.TOP, composer, 6);
               int keyHash = Long.hashCode(composer.compoundKeyHash);
               LocalsMap locals = composer.currentLocals();
               ModifierValue materialized = ModifierMaterializer.materialize(composer, modifier);
               // A layout node is created while inserting and reused otherwise. Its measure
               // policy, locals, key hash and modifier are then set in turn, before the three
               // stats are emitted into it and end(true) closes the node.
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(NodeConstructors.LAYOUT_NODE);
               } else {
                  composer.useNode();
               }
               NodeUpdater.set(UiConstants.SET_MEASURE_POLICY, composer, policy);
               NodeUpdater.set(UiConstants.SET_LOCALS, composer, locals);
               Integer boxedHash = keyHash;
               NodeUpdater.set(UiConstants.SET_KEY_HASH, composer, boxedHash);
               NodeUpdater.syncKeyHash(composer);
               NodeUpdater.set(UiConstants.SET_MODIFIER, composer, materialized);
               EarningsStat.show("Pending", earnings.pendingCents, composer, 6);
               EarningsStat.show("Held", earnings.heldCents, composer, 6);
               EarningsStat.show("Paid", earnings.paidCents, composer, 6);
               composer.end(true);
               // Both branches open a replace group, each with its own key, and the shared
               // end(false) below closes whichever one opened; the else group stays empty.
               if (owed > 0) {
                  composer.startReplaceGroup(1192921211);
                  TextRenderer.text("Owed: ".concat(MoneyFormat.formatCents(owed)), Paddings.padding(modifier, 0.0F, 6.0F, 0.0F, 0.0F, 13),
                     ((ColorPalette) composer.consume(colorKey)).warningColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262136);
               } else {
                  composer.startReplaceGroup(-1674055865);
               }
               composer.end(false);
               // Here each branch closes its own group. Example: unpriced 0 shows no note, while
               // unpriced 250 shows it with formatSparks(250).
               if (unpriced > 0) {
                  composer.startReplaceGroup(-1674003661);
                  TextRenderer.text(FormatHelpers.concat("Earnings for ", MoneyFormat.formatSparks(unpriced),
                        " you received are still being worked out. They're added to Pending once Streamhall confirms what it receives for them."),
                     Paddings.padding(modifier, 0.0F, 8.0F, 0.0F, 0.0F, 13), ((ColorPalette) composer.consume(colorKey)).mutedColor, 0L, null, null, null, 0L,
                     null, 0L, 0, false, 0, 0, ((TypeScale) composer.consume(typeKey)).caption, composer, 48, 0, 131064);
                  composer.end(false);
               } else {
                  composer.startReplaceGroup(-1673676921);
                  composer.end(false);
               }
               // Example: holdDays 30 yields "Earnings are held 30 days, then available. Minimum
               // payout ", then formatCents of minimumPayoutCents and a period.
               TextRenderer.text("Earnings are held " + earnings.holdDays + " days, then available. Minimum payout " + MoneyFormat.formatCents(earnings.minimumPayoutCents) + ".",
                  Paddings.padding(modifier, 0.0F, 8.0F, 0.0F, 0.0F, 13), ((ColorPalette) composer.consume(colorKey)).mutedColor, 0L, null, null, null, 0L,
                  null, 0L, 0, false, 0, 0, ((TypeScale) composer.consume(typeKey)).caption, composer, 48, 0, 131064);
               TextRenderer.text("Streamers get half of what Streamhall receives for the Sparks they're sent. The other half keeps Streamhall running, including its servers.",
                  Paddings.padding(modifier, 0.0F, 4.0F, 0.0F, 0.0F, 13), ((ColorPalette) composer.consume(colorKey)).mutedColor, 0L, null, null, null, 0L,
                  null, 0L, 0, false, 0, 0, ((TypeScale) composer.consume(typeKey)).caption, composer, 54, 0, 131064);
            } else {
               composer.skipToGroupEnd();
            }
            return done;
         }
         default: {
            UiComposer composer = (UiComposer) composerArg;
            int changed = (Integer) changedArg;
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
               Object[] args = new Object[1];
               int available = earnings.availableCents;
               Locale locale = Locale.US;
               // Dividing by 100.0 keeps the cents: 123456 becomes 1234.56, which the US-locale
               // pattern "$%,.2f" prints as $1,234.56 whatever the device locale; integer division
               // would give 1234.
               args[0] = available / 100.0;
               TextRenderer.text("Request payout of ".concat(String.format(locale, "$%,.2f", Arrays.copyOf(args, 1))), null,
                  0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }
            return done;
         }
      }
   }
}
