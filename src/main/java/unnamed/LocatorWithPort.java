/*
 * Prints a base locator followed by an optional port, and provides copying, equality and hashing
 * on those two fields.
 */
package unnamed;

public final class LocatorWithPort extends LocatorBase {
    public BaseLocator base;
    public int port;

    @Override
    public final String describe() {
        StringBuilder sb = new StringBuilder();
        appendTo(sb);
        return sb.toString();
    }

    @Override
    public final StringBuilder appendTo(StringBuilder sb) {
        base.appendTo(sb);
        // -1 means no port. A base printing "h" with port 8080 yields "h:8080", and with -1 yields
        // just "h".
        if (this.port != -1) {
            sb.append(":");
            sb.append(this.port);
        }
        return sb;
    }

    @Override
    public final Object clone() {
        LocatorWithPort locatorWithPort = (LocatorWithPort) super.clone();
        LocatorBase baseLocator = this.base;
        // Gives the copy its own cloned base instead of the reference that super.clone() left. A
        // null base is kept as null.
        if (baseLocator != null) {
            locatorWithPort.base = (BaseLocator) baseLocator.clone();
        }
        return locatorWithPort;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Compares exact classes, then port and base. equals needs a non-null base on this object.
        if (LocatorWithPort.class != obj.getClass()) {
            return false;
        }
        LocatorWithPort locatorWithPort = (LocatorWithPort) obj;
        return this.port == locatorWithPort.port && this.base.equals(locatorWithPort.base);
    }

    @Override
    public final int hashCode() {
        // Adds the port to the hash of base's own inner base field, not to the hash of base
        // itself.
        return this.base.base.hashCode() + this.port;
    }

    @Override
    public final String toString() {
        return describe();
    }
}
