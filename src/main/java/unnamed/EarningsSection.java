/*
 * Composable content for two earnings panels, chosen by kind: 0 shows count rows and an optional
 * typical time-to-earn read from a JSON object, while any other kind shows a send-request label
 * priced in Sparks. Each call either emits its content or, when the composer's S check fails,
 * calls V instead. The JSON object and kind are fixed at construction, so one instance always
 * draws the same panel.
 */
package unnamed;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Locale;

import kotlinx.serialization.internal.InlineClassDescriptor;
import kotlinx.serialization.json.JsonObject;
import unnamed.KotlinNames.Unit;

public final class EarningsSection implements ContentFunction {
   public final byte kind;
   public final JsonObject json;

   public EarningsSection(JsonObject json, byte kind) {
      this.kind = kind;
      this.json = json;
   }

   @Override
   public final Object invoke(Object scope, Object composerArg, Object changedArg) {
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            // Each row's text comes from readCountLabel for its key, shown in this fixed order.
            if (composer.S(changed & 1, (changed & 0x11) != 16)) {
               DropScreens.LabeledText(
                  "Earning now", DropScreens.readCountLabel(this.json, "earning"), composer, 6
               );
               DropScreens.LabeledText(
                  "Waiting for codes", DropScreens.readCountLabel(this.json, "waiting"), composer, 6
               );
               DropScreens.LabeledText(
                  "Earned", DropScreens.readCountLabel(this.json, "earned"), composer, 6
               );
               DropScreens.LabeledText(
                  "Claimed", DropScreens.readCountLabel(this.json, "claimed"), composer, 6
               );
               DropScreens.LabeledText(
                  "Problems reported", DropScreens.readCountLabel(this.json, "problemsReported"), composer, 6
               );
               Object median = this.json.get("medianDaysToEarn");
               kotlinx.serialization.json.JsonPrimitive primitive = median instanceof kotlinx.serialization.json.JsonPrimitive
                  ? (kotlinx.serialization.json.JsonPrimitive) median
                  : null;
               Number days = null;
               if (primitive != null) {
                  InlineClassDescriptor descriptor = Descriptors.inlineDescriptor;
                  days = NumberParsing.toDoubleOrNull(primitive.getContent());
               }
               // Both branches open with their own b0 key and close with q(false), so the composer
               // sees a matching pair either way.
               if (days == null) {
                  composer.b0(998012711);
                  composer.q(false);
               } else {
                  composer.b0(998012712);
                  double daysValue = days.doubleValue();
                  // Default-locale format capped at one decimal, e.g. 4.56 becomes "4.6 days".
                  NumberFormat format = NumberFormat.getNumberInstance();
                  format.setMaximumFractionDigits(1);
                  DropScreens.LabeledText("Typical time to earn", format.format(daysValue) + " days", composer, 6);
                  composer.q(false);
               }
            } else {
               composer.V();
            }

            return Unit.a;
         }
         default: {
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            if (composer.S(changed & 1, (changed & 0x11) != 16)) {
               // A missing priceSparks counts as 0; the price is grouped in the default locale and
               // written in the plural unless it is exactly 1, e.g. 1500 gives "Send request for
               // 1,500 Sparks" where commas group digits.
               int price = 0;
               Integer priceSparks = JsonValues.readInt(this.json, "priceSparks");
               if (priceSparks != null) {
                  price = priceSparks;
               }
               String label = "Send request for "
                  .concat(String.format(Locale.getDefault(), "%,d", Arrays.copyOf(new Object[]{Integer.valueOf(price)}, 1))
                  .concat(price == 1 ? " Spark" : " Sparks"));
               Request2.Text(label, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.V();
            }
            return Unit.a;
         }
      }
   }
}
