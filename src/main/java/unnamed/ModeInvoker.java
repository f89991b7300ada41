/*
 * Function reference whose o call forwards to the stored receiver in one of three ways chosen by
 * mode. Mode 0 invokes the receiver as SlotContent with the unboxed int and the composer. The
 * other modes treat the receiver as a ViewModelImpl, read the timestamp from the first argument
 * and launch a SyncTask in the view model's scope, tagged 2 or 3, returning without waiting for
 * it.
 */
package unnamed;

// Function reference that forwards to its receiver according to mode
public final class ModeInvoker extends Invocation implements cw2 {

    // Fields
    public final byte mode;

    // Constructor
    public ModeInvoker(int arity, Object receiver, Class ownerClass, String name, String signature, int flags, byte mode) {
        super(arity, receiver, ownerClass, name, signature, flags);
        this.mode = mode;
    }

    @Override
    public final Object o(Object first, Object second) {
        Object target = receiver;
        switch (this.mode) {
            case 0: {
                ox2 composer = (ox2) first;
                int intVal = ((Number) second).intValue();
                ((SlotContent) target).invoke(intVal, composer);
                break;
            }
            case 1: {
                TimestampHolder timestamp = (TimestampHolder) first;
                long time = timestamp.timestamp;
                ra1 continuation = (ra1) second;
                ViewModelImpl viewModel = (ViewModelImpl) target;
                Builders.launch(
                        viewModel.scope.getCoroutineContext(),
                        null,
                        null,
                        new SyncTask(viewModel, time, null, (byte) 2),
                        3);
                break;
            }
            // Every mode other than 0 and 1 lands here; it differs from mode 1 only in the
            // SyncTask tag 3.
            default: {
                TimestampHolder timestamp = (TimestampHolder) first;
                long time = timestamp.timestamp;
                ViewModelImpl viewModel = (ViewModelImpl) target;
                Builders.launch(
                        viewModel.scope.getCoroutineContext(),
                        null,
                        null,
                        new SyncTask(viewModel, time, null, (byte) 3),
                        3);
                break;
            }
        }

        return dv7.a;
    }
}
