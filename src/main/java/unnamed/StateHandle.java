package unnamed;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The handle of a served state under every name of the copy (it implements MutableState, the most
 * derived; see qt4): each member hands on to the served state, so a read inside a composition is
 * the served state's read and recomposes the reader when it changes. A served state has one handle
 * while it is in use (of keeps it), so handles compare and remember as their states do. setValue
 * on a read-only served state (a derived one) throws. of makes a HeldState, the subclass that is
 * also a StateHolder and a ValueState (names that Java only can reach: see ComposeRuntimeNames.java).
 */
public class StateHandle<T> implements MutableState<T> {
    // Weak both ways, as Composer's wrappers: the handle holds its served state.
    private static final WeakHashMap<androidx.compose.runtime.State<?>, WeakReference<StateHandle<?>>> handles = new WeakHashMap<>();

    public final androidx.compose.runtime.State<T> served;

    StateHandle(androidx.compose.runtime.State<T> served) {
        this.served = served;
        synchronized (handles) {
            handles.put(served, new WeakReference<>(this));
        }
    }

    /** The handle of a served state, made on first use; a handle is its own. */
    @SuppressWarnings("unchecked")
    public static <T> MutableState<T> of(androidx.compose.runtime.State<T> served) {
        if (served == null || served instanceof StateHandle) {
            return (MutableState<T>) served;
        }
        synchronized (handles) {
            WeakReference<StateHandle<?>> known = handles.get(served);
            StateHandle<?> handle = known != null ? known.get() : null;
            if (handle != null) {
                return (MutableState<T>) handle;
            }
        }
        // A served int state keeps the copy's int state name (IntState), as the Java UI casts it.
        if (served instanceof androidx.compose.runtime.MutableIntState) {
            return (MutableState<T>) (Object) new IntState((androidx.compose.runtime.MutableIntState) served);
        }
        return (MutableState<T>) (Object) new HeldState(served);
    }

    /** A served state is handed to the Java UI as its handle; other values as they are. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object wrap(Object value) {
        return value instanceof androidx.compose.runtime.State ? of((androidx.compose.runtime.State) value) : value;
    }

    /** The served state behind a handle, for the served runtime (rememberSaveable saves it). */
    public static Object unwrap(Object value) {
        return value instanceof StateHandle ? ((StateHandle<?>) value).served : value;
    }

    @Override
    public T getValue() {
        return served.getValue();
    }

    @Override
    public void setValue(T value) {
        ((androidx.compose.runtime.MutableState<T>) served).setValue(value);
    }

    @Override
    public T component1() {
        return ((androidx.compose.runtime.MutableState<T>) served).component1();
    }

    @Override
    public Function1<T, Unit> component2() {
        return ((androidx.compose.runtime.MutableState<T>) served).component2();
    }

    @Override
    public boolean equals(Object other) {
        return served.equals(unwrap(other));
    }

    @Override
    public int hashCode() {
        return served.hashCode();
    }

    @Override
    public String toString() {
        return served.toString();
    }
}
