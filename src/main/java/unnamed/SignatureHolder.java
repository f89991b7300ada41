/*
 * Wraps a Signature together with a SignerSink of variant 3 whose target is the same Signature.
 * Both constructor branches build the same state. sign returns the signature bytes, or reports
 * code 80 and returns null when signing throws SignatureException, so callers must handle null.
 */
package unnamed;

import java.security.Signature;
import java.security.SignatureException;

public final class SignatureHolder {
    public final SignerSink signatureBuffer;
    public final Signature signature;

    public SignatureHolder(Signature signature, byte variant) {
        if (variant != 1) {
            SignerSink sink = new SignerSink((byte) 3);
            sink.target = signature;
            this.signatureBuffer = sink;
            this.signature = signature;
            return;
        }
        SignerSink sink = new SignerSink((byte) 3);
        sink.target = signature;
        this.signatureBuffer = sink;
        this.signature = signature;
    }

    public byte[] sign() {
        try {
            return this.signature.sign();
        }
        catch (SignatureException signatureException) {
            ErrorReporter.report(80, signatureException, null);
            return null;
        }
    }
}
