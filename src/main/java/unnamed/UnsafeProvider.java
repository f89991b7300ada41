/*
 * PrivilegedExceptionAction that locates the sun.misc.Unsafe instance. Except in mode 3, it scans
 * Unsafe's declared fields, making each accessible and reading it statically. It returns the first
 * value that is an Unsafe, and mode decides how a failed search ends.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeProvider implements PrivilegedExceptionAction {

    /**
     * Mode 0 throws when no instance is found, and mode 3 delegates to UnsafeAccess.getUnsafe.
     * Modes 1 and 2 and every other value return null on failure.
     */
    public final byte mode;

    public UnsafeProvider(byte mode) {
        this.mode = mode;
    }

    @Override
    public final Object run() throws IllegalAccessException {
        byte mode = this.mode;
        if (mode == 0) {
            // Scan the static fields of Unsafe for its instance; fail if none is found
            Unsafe unsafe = null;
            for (Field field : Unsafe.class.getDeclaredFields()) {
                field.setAccessible(true);
                // get(null) reads the field statically. The loop stops at the first Unsafe value,
                // so later fields are never read.
                Object value = field.get(null);
                if (Unsafe.class.isInstance(value)) {
                    unsafe = (Unsafe) Unsafe.class.cast(value);
                    break;
                }
            }
            if (unsafe == null) {
                // Mode 0 reports failure as a NoSuchFieldError rather than returning null.
                throw new NoSuchFieldError("the Unsafe");
            }
            return unsafe;
        }

        if (mode == 1) {
            // Scan the static fields of Unsafe for its instance, or null
            Unsafe unsafe = null;
            for (Field field : Unsafe.class.getDeclaredFields()) {
                field.setAccessible(true);
                Object value = field.get(null);
                if (Unsafe.class.isInstance(value)) {
                    unsafe = (Unsafe) Unsafe.class.cast(value);
                    break;
                }
            }
            return unsafe;
        }

        if (mode == 2) {
            Unsafe unsafe = null;
            for (Field field : Unsafe.class.getDeclaredFields()) {
                field.setAccessible(true);
                Object value = field.get(null);
                if (Unsafe.class.isInstance(value)) {
                    unsafe = (Unsafe) Unsafe.class.cast(value);
                    break;
                }
            }
            return unsafe;
        }

        if (mode == 3) {
            return UnsafeAccess.getUnsafe();
        }

        Unsafe unsafe = null;
        for (Field field : Unsafe.class.getDeclaredFields()) {
            field.setAccessible(true);
            Object value = field.get(null);
            if (Unsafe.class.isInstance(value)) {
                unsafe = (Unsafe) Unsafe.class.cast(value);
                break;
            }
        }
        return unsafe;
    }
}
