/*
 * Returns one value per call to a(), chosen by the kind byte fixed at construction. Most kinds
 * build a new object: a factory, an ip wrapping one serializer singleton, an i24 over a value
 * serializer, or another small object. Kind 17 returns the shared dv7.a, and kinds 2 and 13 return
 * null. Several kinds are identical: 4 and 7, 5 and 8, 6 and 9, 18 and 19, 23 through 25, and 27
 * and 28. Any byte outside 0–28, including negative ones, gets a new qx1(0.0F).
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.ServiceConfigurationError;

public final class ServiceFactory implements mv2 {
    private final byte kind;

    public ServiceFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                return new DefaultFactory();
            case 1:
                {
                    LinkedHashMap map = new LinkedHashMap<>();
                    // Each call gets its own empty LinkedHashMap, so separate MapFactory instances
                    // never share entries and keep insertion order.
                    return new MapFactory(map);
                }
            case 2:
                return null;
            case 3:
                return new og6(0);
            case 4:
                {
                    cy7 serializer = cy7.a;
                    return new ip(serializer);
                }
            case 5:
                {
                    z54 serializer = z54.a;
                    return new ip(serializer);
                }
            case 6:
                {
                    qu0 serializer = qu0.a;
                    return new ip(serializer);
                }
            case 7:
                {
                    cy7 serializer = cy7.a;
                    return new ip(serializer);
                }
            case 8:
                {
                    z54 serializer = z54.a;
                    return new ip(serializer);
                }
            case 9:
                {
                    qu0 serializer = qu0.a;
                    return new ip(serializer);
                }
            case 10:
                {
                    wc5 serializer = wc5.a;
                    return new ip(serializer);
                }
            case 11:
                return vz3.p("");
            case 12:
                return new ab5(0);
            case 13:
                return null;
            case 14:
                {
                    Iterator iterator;
                    try {
                        // Iterates a list holding one new w25. Any Throwable raised while building
                        // it is rethrown as ServiceConfigurationError with the same message and
                        // cause.
                        iterator = Arrays.asList(new w25[]{new w25()}).iterator();
                    } catch (Throwable e) {
                        String message = e.getMessage();
                        throw new ServiceConfigurationError(message, e);
                    }
                    // The iterator passes through ln6.B, then ln6.D, then mt.S, and the result of
                    // mt.S is returned.
                    return mt.S(ln6.D(ln6.B(iterator)));
                }
            case 15:
                {
                    Iterator iterator;
                    try {
                        // Same path as kind 14 but over an empty kl1 array, so the chain starts
                        // from an iterator with no elements.
                        iterator = Arrays.asList(new kl1[0]).iterator();
                    } catch (Throwable e) {
                        String message = e.getMessage();
                        throw new ServiceConfigurationError(message, e);
                    }
                    return mt.S(ln6.D(ln6.B(iterator)));
                }
            case 16:
                return new Placeholder();
            case 17:
                return dv7.a;
            case 18:
                {
                    k17 serializer = k17.a;
                    return new ip(serializer);
                }
            case 19:
                {
                    k17 serializer = k17.a;
                    return new ip(serializer);
                }
            case 20:
                {
                    fk3 serializer = fk3.a;
                    return new ip(serializer);
                }
            case 21:
                {
                    s67 stringSerializer = s67.a;
                    fk3 valueSerializer = fk3.a;
                    // Only the value serializer reaches i24. The string serializer read above is
                    // not passed to it.
                    return new i24(valueSerializer);
                }
            case 22:
                {
                    d17 serializer = d17.a;
                    return new ip(serializer);
                }
            case 23:
                {
                    s67 serializer = s67.a;
                    return new ip(serializer);
                }
            case 24:
                {
                    s67 serializer = s67.a;
                    return new ip(serializer);
                }
            case 25:
                {
                    s67 serializer = s67.a;
                    return new ip(serializer);
                }
            case 26:
                {
                    s67 stringSerializer = s67.a;
                    // Same shape as kind 21, with jm6.a as the value serializer given to i24.
                    jm6 valueSerializer = jm6.a;
                    return new i24(valueSerializer);
                }
            case 27:
                {
                    n97 serializer = n97.a;
                    return new ip(serializer);
                }
            case 28:
                {
                    n97 serializer = n97.a;
                    return new ip(serializer);
                }
            default:
                // Reached for every kind not listed, including negative bytes.
                return new qx1(0.0F);
        }
    }
}
