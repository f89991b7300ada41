/*
 * Pointer input helpers: a shared default state holding an empty list, and pointerInput, which
 * chains onto the given modifier a PointerInputElement built from the key and handler.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public abstract class PointerInputKt {

    public static final PointerInputState defaultModifier;

    static {
        defaultModifier = new PointerInputState(EmptyList.INSTANCE, null);
    }

    public static final Modifier pointerInput(final Modifier modifier,
                                              final Object key,
                                              final PointerInputEventHandler fn) {
        return modifier.then(new PointerInputElement(key, null, null, fn, 6));
    }
}
