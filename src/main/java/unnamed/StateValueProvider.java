/*
 * Supplies a state value from its owner and answers only for the UNSET key.
 */
package unnamed;

public final class StateValueProvider extends StateFactory {

  public StateOwner owner;


  @Override
  public boolean matches(StateKey key) {
    // Dereferences owner first, so an unset owner throws even though the result depends only on
    // key.
    StateOwner stateOwner = this.owner;
    stateOwner.getClass();
    return key == StreamCopier.UNSET;
  }

  @Override
  public Object readValue() {
    StateKey key = KeyEvents.INSTANCE;
    StateOwner stateOwner = this.owner;
    stateOwner.getClass();
    // Calls Preconditions.fail unless KeyEvents.INSTANCE is UNSET, and only then reads
    // owner.state.
    if (key != StreamCopier.UNSET) {
      Preconditions.fail("Check failed.");
    }
    return stateOwner.state.getValue();
  }
}
