/*
 * Wraps Math.max over two ints as a two-argument function object with one shared instance.
 */
package unnamed;

public final class IntMaxFunction extends ow2 implements cw2 {
    public static final IntMaxFunction MAX = new IntMaxFunction(2, ni4.class, "max", "max(II)I", 1);

    public IntMaxFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object o(Object obj, Object obj2) {
        // Both arguments are unboxed through Number.intValue, so Long 5 and Integer 3 give Integer
        // 5. A non-Number argument throws ClassCastException.
        return Integer.valueOf(Math.max(((Number) obj).intValue(), ((Number) obj2).intValue()));
    }
}
