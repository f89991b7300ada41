/*
 * Immutable key over an account id, a destination id and a platform, with equals and hashCode both
 * built from all three fields so it can serve as a hash map key.
 */
package unnamed;

import java.util.Objects;

public final class DestinationKey {
    public final String label;
    public final String url;
    public final PlatformType platform;

    /**
     * The account id is stored as label and the destination id as url; both must be non-null for
     * equals to work.
     */
    public DestinationKey(String accountId, String destinationId, PlatformType platform) {
        this.label = accountId;
        this.url = destinationId;
        this.platform = platform;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DestinationKey)) return false;
        DestinationKey key = (DestinationKey) obj;

        // Platform is compared only once label and url already match.
        if (label.equals(key.label) && url.equals(key.url)) {
            return this.platform.equals(key.platform);
        }

        return false;
    }

    public int hashCode() {
        return Objects.hash(
            label, url, platform
        );
    }
}
