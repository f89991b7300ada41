/*
 * Operation that writes a boolean, fixed at construction, into a FlagTarget's flag.
 */
package unnamed;

public final class FlagSetter implements TargetOperation {
    public final boolean flag;

    public FlagSetter(boolean flag) {
        this.flag = flag;
    }

    @Override
    public final void apply(FlagTarget target) {
        target.setFlag(this.flag);
    }
}
