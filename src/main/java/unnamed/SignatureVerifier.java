/*
 * Interface whose verify method checks a public key against signature metadata and a
 * VerificationKey.
 */
package unnamed;

import java.security.PublicKey;

public interface SignatureVerifier {
    boolean verify(PublicKey key, boolean[] signatureMetadata, VerificationKey verificationKey);

}
