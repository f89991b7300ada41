/*
 * Combines several factory lookups into one. Each lookup is asked in array order, and the call is
 * delegated to the first one that reports a factory for the class.
 */
package unnamed;

public final class MessageFactoryRegistry implements MessageFactoryLookup {
    /**
     * This array must be set before any lookup; iterating a null array throws.
     */
    public MessageFactoryLookup[] factories;

    @Override
    public final MessageSchemaInfo getFactory(Class cls) {
        for (MessageFactoryLookup factory : factories) {
            if (factory.hasFactory(cls)) {
                return factory.getFactory(cls);
            }
        }
        // When no lookup matches, Assertions.fail is called with the class name. Null is returned
        // only if that call comes back.
        Assertions.fail("No factory is available for message type: ".concat(cls.getName()));
        return null;
    }

    @Override
    public final boolean hasFactory(Class cls) {
        for (MessageFactoryLookup factory : this.factories) {
            if (factory.hasFactory(cls)) {
                return true;
            }
        }
        return false;
    }
}
