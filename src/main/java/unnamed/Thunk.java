package unnamed;

import kotlin.jvm.functions.Function0;

/** An action or value of the Java UI that takes no argument: the served Function0. */
public interface Thunk extends Function0<Object> {
}
