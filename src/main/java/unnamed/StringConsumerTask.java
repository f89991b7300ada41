/*
 * Deferred call that hands the stored string to the stored TextSink and returns
 * UnitValue.INSTANCE. The kind byte picks a switch branch, but every kind leads to the same accept
 * call.
 */
package unnamed;

public final class StringConsumerTask implements Thunk {
   public final byte kind;
   public final TextSink consumer;
   public final String value;

   public StringConsumerTask(TextSink consumer, String value, byte kind) {
      this.kind = kind;
      this.consumer = consumer;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      UnitValue unit = UnitValue.INSTANCE;
      String value = this.value;
      TextSink consumer = this.consumer;
      switch (kind) {
         case 0:
            consumer.accept(value);
            return unit;
         default:
            consumer.accept(value);
            return unit;
      }
   }
}
