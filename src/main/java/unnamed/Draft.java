/*
 * Mutable holder pairing a name with a cookie store; both fields start null.
 */
package unnamed;

public final class Draft {
    public CookieStore cookies;
    public String name;
}
