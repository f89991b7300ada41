package unnamed;

public final class i45 extends h55 {
    /**
     * Shared instance with no int arguments and one object argument.
     */
    public static final i45 c = new i45(0, 1, 1);

    @Override
    public final void a(j0 args, uo target, lv6 writer, gh1 manager, i55 context) {
        // The first object argument holds the nodes, handed to the target one by one.
        Object[] nodes = (Object[]) args.f(0);
        // Nodes are handed over in array order.
        for (Object node : nodes) {
            target.d(node);
        }
    }

    public i45(int intArgs, int objectArgs, int flags) {
        super(intArgs, objectArgs, flags);
    }
}
