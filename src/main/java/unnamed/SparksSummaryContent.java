/*
 * Writes a spark summary as text lines into a column: an optional earned-sparks line, bought
 * sparks, the total balance, an estimated range of promoted views and an optional pending line.
 * Counts are formatted for the default locale, while the dollar amount always uses US formatting.
 * The views estimate takes min and max from the estimates JSON and computes each one from the
 * balance when it is missing. When S returns false, V is called and no text is written.
 */
package unnamed;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import unnamed.KotlinNames.Unit;

public final class SparksSummaryContent implements ContentFunction {
   public final BoostKey key;
   public final int earnedCount;
   public final int earnedSparks;
   public final kotlinx.serialization.json.JsonObject stats;
   public final kotlinx.serialization.json.JsonObject estimates;
   public final int pendingCount;
   public final InviteCounter sparkBalance;
   public final InviteCounter viewsPerSpark;

   public SparksSummaryContent(BoostKey key, int earnedCount, int earnedSparks, kotlinx.serialization.json.JsonObject stats, kotlinx.serialization.json.JsonObject estimates, int pendingCount, InviteCounter sparkBalance, InviteCounter viewsPerSpark) {
      this.key = key;
      this.earnedCount = earnedCount;
      this.earnedSparks = earnedSparks;
      this.stats = stats;
      this.estimates = estimates;
      this.pendingCount = pendingCount;
      this.sparkBalance = sparkBalance;
      this.viewsPerSpark = viewsPerSpark;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
      Column column = (Column)scopeArg;
      Composer composer = (Composer)composerArg;
      int flags = (Integer)flagsArg;
      column.getClass();
      if (composer.S(flags & 1, (flags & 17) != 16)) {
         Locale locale;
         BoostKey key = this.key;
         kotlinx.serialization.json.JsonObject stats = this.stats;
         // The earned line needs earnings enabled on the key and a positive earnedCount. Otherwise
         // a different b0 key is used and no text is written.
         if (key.earningsEnabled && this.earnedCount > 0) {
            composer.b0(663929638);
            Map messages = BoostErrors.messages;
            Integer earnedValueCents = VideoRequestKt.getInteger(stats, "earnedValueCents");
            // A missing earnedValueCents counts as zero.
            int earnedCents = earnedValueCents != null ? earnedValueCents.intValue() : 0;
            Locale defaultLocale = Locale.getDefault();
            defaultLocale.getClass();
            String earnedLine = TextJoiner.concat5(
               "Earned Sparks: ",
               BoostErrors.formatCount(this.earnedSparks, defaultLocale),
               " (from ",
               String.format(Locale.US, "$%,.2f", Arrays.copyOf(new Object[]{(double)Math.max(0, earnedCents) / 100.0}, 1)),
               " of your earnings)"
            );
            Request2.text(earnedLine, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
         } else {
            composer.b0(-892947547);
         }

         // This single q(false) closes whichever b0 branch ran above.
         composer.q(false);
         Map messages = BoostErrors.messages;
         Integer boughtValue = VideoRequestKt.getInteger(stats, "boughtSparks");
         // A missing boughtSparks counts as zero.
         int boughtSparks = boughtValue != null ? boughtValue.intValue() : 0;
         locale = Locale.getDefault();
         locale.getClass();
         String boughtLine = "Bought Sparks: ".concat(BoostErrors.formatCount(boughtSparks, locale));
         Request2.text(boughtLine, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
         InviteCounter balance = this.sparkBalance;
         int balanceValue = balance.intValue();
         Locale balanceLocale = Locale.getDefault();
         balanceLocale.getClass();
         String balanceLine = TextJoiner.concat3("Total: ", BoostErrors.formatCount(balanceValue, balanceLocale), " Sparks");
         Request2.text(balanceLine, null, 0L, 0L, null, BodyStyle.emphasized, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078);
         kotlinx.serialization.json.JsonObject estimatedViews = VideoRequestKt.getJsonObject(this.estimates, "estimatedViews");
         Integer minValue = VideoRequestKt.getInteger(estimatedViews, "min");
         int minimum;
         if (minValue != null) {
            minimum = minValue.intValue();
         } else {
            // The fallback is the balance times 1000 divided by viewsPerSpark, with the divisor
            // clamped to at least 1. For example, a balance of 50 at 200 gives 250. This is int
            // arithmetic, so balances above 2,147,483 wrap.
            minimum = (balance.intValue() * 1000) / Math.max(1, this.viewsPerSpark.intValue());
         }

         Integer maxValue = VideoRequestKt.getInteger(estimatedViews, "max");
         int maximum;
         if (maxValue != null) {
            maximum = maxValue.intValue();
         } else {
            // The same fallback uses minCostPerThousand as the divisor, so a balance of 50 at 10
            // gives 5000.
            maximum = (balance.intValue() * 1000) / Math.max(1, key.minCostPerThousand);
         }

         locale = Locale.getDefault();
         locale.getClass();
         String viewsLine;
         // When min is not below max, a single figure is shown, the larger of the two. For
         // example, min 300 and max 200 shows About 300.
         if (minimum >= maximum) {
            viewsLine = TextJoiner.concat3("About ", BoostErrors.formatCount(Math.max(minimum, maximum), locale), " Promoted views");
         } else {
            viewsLine = TextJoiner.concat5(
               "About ",
               BoostErrors.formatCount(minimum, locale),
               " to ",
               BoostErrors.formatCount(maximum, locale),
               " Promoted views"
            );
         }

         ModifierCompanion modifier = ModifierCompanion.INSTANCE;
         Modifier paddedModifier = Spacing.padding(modifier, 0.0F, 6.0F, 0.0F, 0.0F, 13);
         StateFactory localColors = Colors.localColors;
         Request2.text(viewsLine, paddedModifier, ((EcColors)composer.k(localColors)).secondaryText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262136);
         int pending = this.pendingCount;
         // The pending line appears only for a positive pendingCount and uses the highlight color
         // with the emphasized style. Otherwise a different b0 key is used, and both branches
         // share the q(false) below.
         if (pending > 0) {
            composer.b0(663948225);
            Locale pendingLocale = Locale.getDefault();
            pendingLocale.getClass();
            String pendingLine = BoostErrors.sparksNeededMessage(pending, pendingLocale);
            Request2.text(
               pendingLine,
               Spacing.padding(modifier, 0.0F, 6.0F, 0.0F, 0.0F, 13),
               ((EcColors)composer.k(localColors)).highlightText,
               0L,
               null,
               BodyStyle.emphasized,
               null,
               0L,
               null,
               0L,
               0,
               false,
               0,
               0,
               null,
               composer,
               1572912,
               0,
               262072
            );
         } else {
            composer.b0(-892314651);
         }

         composer.q(false);
      } else {
         composer.V();
      }

      return Unit.a;
   }
}
