package unnamed;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

/**
 * The libraries' Unsafe lookup under the copy's name (UnsafeProvider mode 3 calls it): the
 * privileged scan of Unsafe's static fields that UnsafeProvider mode 1 does, or null where none
 * holds an instance.
 */
final class UnsafeAccess {
    private UnsafeAccess() {
    }

    static Unsafe getUnsafe() {
        try {
            return (Unsafe) AccessController.doPrivileged(new UnsafeProvider((byte) 1));
        } catch (PrivilegedActionException | RuntimeException e) {
            return null;
        }
    }
}
