package unnamed;

/**
 * A bound reference to a method of the app, called with no argument (a Kotlin function reference:
 * its arity, receiver, owner class, name and JVM signature), one class chosen by kind. Kind 16 is
 * RandomIdSource.randomId, ViewerIdStore's id generator.
 */
public final class MethodRef implements Thunk {
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final byte kind;

    public MethodRef(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 16:
                return ((RandomIdSource) receiver).randomId();
            default:
                throw new IllegalStateException("No reference of kind " + kind + " (" + name + ")");
        }
    }
}
