/*
 * Creates a StateValue for a given initial object and passes whether that object is null as a
 * flag. Variant 0 supplies the NeverEqual policy and true; any other variant supplies a null
 * policy and false.
 */
package unnamed;

public final class StateFactory extends StateFactoryBase {
    public final byte variant;

    public StateFactory(Thunk thunk, byte b) {
        super(thunk);
        this.variant = b;
    }

    @Override
    public final StateValue createState(Object obj) {
        switch (this.variant) {
            case (byte) 0:
                return new StateValue(this, obj, obj == null, StateDefaults.NeverEqual, null, true);
            default:
                return new StateValue(this, obj, obj == null, null, null, false);
        }
    }
}
