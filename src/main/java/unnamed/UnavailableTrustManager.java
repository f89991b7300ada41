/*
 * Trust manager base for when no X509TrustManager implementation is available. The four
 * session-aware client checks here all reject every chain with a CertificateException carrying the
 * same message, whatever the arguments. The standard X509TrustManager methods are left to
 * subclasses, since the class is abstract.
 */
package unnamed;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public abstract class UnavailableTrustManager implements X509TrustManager {

    public void checkClientTrustedSocket(X509Certificate[] chain, SocketSession session)
        throws CertificateException {
        // Always throws, so no client chain passes this check, including empty or null ones.
        throw new CertificateException("No X509TrustManager implementation available");
    }

    public void checkClientTrustedEngine(X509Certificate[] chain, EngineSession session)
        throws CertificateException {
        throw new CertificateException("No X509TrustManager implementation available");
    }

    public void checkClientTrustedSocketAuth(X509Certificate[] chain, String authType, SocketSession session)
        throws CertificateException {
        throw new CertificateException("No X509TrustManager implementation available");
    }

    public void checkClientTrustedEngineAuth(X509Certificate[] chain, String authType, EngineSession session)
        throws CertificateException {
        throw new CertificateException("No X509TrustManager implementation available");
    }
}
