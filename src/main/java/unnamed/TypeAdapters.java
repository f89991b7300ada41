/*
 * Lookup that reports class support and returns a RawMessageInfo adapter.
 */
package unnamed;

public interface TypeAdapters {
    RawMessageInfo getAdapter(Class clazz);

    boolean isSupported(Class clazz);
}
