/*
 * Builds a map view lazily through the subclass's createAsMap and caches it in the map field.
 * Equality, hash code and string form all delegate to that cached map, so two views are equal
 * exactly when their maps are equal.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class AbstractMapView {
    public transient Set keySet;
    public transient Map map;
    public transient Collection values;

    public AbstractMapView() {
        super();
    }

    public AbstractMapView(int i) {
        super();
    }

    /**
     * Builds the map only on the first call, while the field is null; later calls return that same
     * instance.
     */
    public Map asMap() {
        final Map result = this.map;
        if (this.map == null) {
            final Map createAsMap = this.createAsMap();
            this.map = createAsMap;
            return createAsMap;
        }
        return result;
    }

    public abstract Map createAsMap();

    public abstract Set createKeySet();

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Any AbstractMapView subclass qualifies, so views of different subclasses compare equal
        // when their maps match.
        if (o instanceof AbstractMapView) {
            return this.asMap().equals(((AbstractMapView)o).asMap());
        }
        return false;
    }

    public final int hashCode() {
        return this.asMap().hashCode();
    }

    public final String toString() {
        return this.asMap().toString();
    }
}
