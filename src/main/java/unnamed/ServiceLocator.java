/*
 * Looks up service providers by ServiceKey; the default methods build keys from classes and call
 * get on the provider they find.
 */
package unnamed;

import java.util.Set;

public interface ServiceLocator {
    ServiceProvider findProvider(final ServiceKey provider);

    ServiceProvider getProvider(final ServiceKey provider);

    default Set getSetOf(final ServiceKey serviceKey) {
        // Uses getProvider rather than findProvider, and casts whatever the provider returns to
        // Set.
        return (Set)this.getProvider(serviceKey).get();
    }

    default Object getInstance(final Class class1) {
        return this.resolveInstance(ServiceKey.of(class1));
    }

    default ServiceProvider getProviderOf(final Class clazz) {
        return this.findProvider(ServiceKey.of(clazz));
    }

    default Object resolveInstance(final ServiceKey p) {
        final ServiceProvider provider = this.findProvider(p);
        // A missing provider yields null instead of an exception.
        if (provider != null) {
            return provider.get();
        }
        return null;
    }
}
