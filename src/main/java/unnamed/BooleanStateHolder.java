/*
 * Holds two mutable states from StateFactory: the first is seeded with the constructor's flag, the
 * second always starts false.
 */
package unnamed;

public final class BooleanStateHolder implements SelfProvider {
   public final MutableStateImpl trueState;
   public final MutableStateImpl falseState;

   public BooleanStateHolder(boolean initial) {
      this.trueState = StateFactory.create(initial);
      this.falseState = StateFactory.create(Boolean.FALSE);
   }

   @Override
   public final Object getSelf() {
      return this;
   }
}
