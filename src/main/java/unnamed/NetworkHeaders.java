/*
 * Holds headers as a map from names to value lists, and takes equality, hashing and its text form
 * from that map. b is a shared instance over an unmodifiable empty LinkedHashMap.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class NetworkHeaders {
    public static final NetworkHeaders b;
    public final Map data;

    static {
        b = new NetworkHeaders(MapUtils.unmodifiable(new LinkedHashMap()));
    }

    public NetworkHeaders(Map data) {
        this.data = data;
    }

    /**
     * Looks up "content-type", lowercased with Locale.ROOT so the key does not vary with the
     * default locale. Returns the first value, or null when the key is absent, so stored keys must
     * be lowercase to match.
     */
    public final String a() {
        String lowerCase = "Content-Type".toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        List list = (List) this.data.get(lowerCase);
        if (list != null) {
            return (String) ListUtils.first(list);
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof NetworkHeaders) && this.data.equals(((NetworkHeaders) obj).data);
    }

    @Override
    public final int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "NetworkHeaders(data=" + this.data + ")";
    }
}
