/*
 * PRIMARY and FALLBACK resolve a name that starts with TLS_ through CipherSuites.BY_NAME,
 * returning the found entry's primarySet or fallbackSet respectively.
 */
package unnamed;

import java.util.Set;

public final class TlsCipherSuites extends SuiteLookup
{
    public static final TlsCipherSuites PRIMARY;
    public static final TlsCipherSuites FALLBACK;
    public final boolean usePrimary;
    
    static {
        PRIMARY = new TlsCipherSuites(true);
        FALLBACK = new TlsCipherSuites(false);
    }
    
    public TlsCipherSuites(final boolean usePrimary) {
        this.usePrimary = usePrimary;
    }
    
    @Override
    public final Set resolve(final String s) {
        if (s.startsWith("TLS_")) {
            final CipherSuiteInfo info = (CipherSuiteInfo)CipherSuites.BY_NAME.get(s);
            if (info != null) {
                final char code = info.code;
                if (code != '\u00ff' && code != '\u5600') {
                    if (this.usePrimary) {
                        return info.primarySet;
                    }
                    return info.fallbackSet;
                }
            }
        }
        // Names without the TLS_ prefix, unknown names and entries whose code is one of the two
        // excluded values fall through to SuiteLookup.resolve.
        return super.resolve(s);
    }
}
