/*
 * Handshake key exchange with two modes fixed at construction. The two-argument constructor sets
 * variant 0: a configured AudioFocusBuilder group, KeyExchange objects from the context's crypto
 * provider, and signed parameters checked against the peer certificate. The one-argument
 * constructor sets variant 1, handled by each switch's default branch. There the server sends a
 * modulus, a base and a peer value, and the group must match an entry in a GroupList. The fields
 * are filled by calls in order: certificate or credentials first, then the server key exchange,
 * then the client key exchange and the premaster secret. Variant 1 also branches on the inherited
 * algorithm field.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.util.Vector;

public final class TlsKeyExchange2 extends CodedReader {
    /**
     * In variant 0 the server's signing credentials from processServerCredentials. In variant 1
     * the GroupAgreement built once a group matches.
     */
    public Object credentials;
    /**
     * In variant 0 the AudioFocusBuilder group, which a client replaces with the group read from
     * the server. In variant 1 it is read as the GroupList of accepted groups.
     */
    public Object keyParameters;
    /**
     * In variant 0 the KeyExchange that holds the ephemeral values. In variant 1 the peer value
     * reduced by the modulus.
     */
    public Object keyMaterial;
    public ServerCertificate peerCertificate;
    public final byte exchangeVariant;

    public TlsKeyExchange2(final int n) {
        super(n);
        this.exchangeVariant = 1;
    }

    public TlsKeyExchange2(final int n, final AudioFocusBuilder audioFocusBuilder) {
        // Runs inside the super argument, so an unsupported value fails before the base class is
        // built.
        super(checkAlgorithm(n));
        this.exchangeVariant = 0;
        this.credentials = null;
        this.peerCertificate = null;
        this.keyParameters = audioFocusBuilder;
    }

    private static int checkAlgorithm(final int n) {
        // Only 17 and 19 pass; any other value goes to throwIllegalArgument.
        if (n != 17) {
            if (n != 19) {
                Errors.throwIllegalArgument("unsupported key exchange algorithm");
                throw null;
            }
        }
        return n;
    }

    @Override
    public final boolean requiresServerKeyExchange() {
        switch (this.exchangeVariant) {
            default: {
                return true;
            }
            case 0: {
                return true;
            }
        }
    }

    @Override
    public final void skipServerCredentials() throws TlsAlertException {
        switch (this.exchangeVariant) {
            default: {
                // Skipping server credentials is accepted only in variant 1 with algorithm 21;
                // every other case raises alert 80.
                if (this.algorithm != 21) {
                    throw new TlsAlertException((short)80, null, null);
                }
                return;
            }
            case 0: {
                throw new TlsAlertException((short)80, null, null);
            }
        }
    }

    @Override
    public final void writeClientKeyExchange(final OutputBuffer buffer) {
        switch (this.exchangeVariant) {
            default: {
                throw null;
            }
            case 0: {
                // Relies on keyMaterial having been set by processServerKeyExchange.
                HandshakeUtils.writeOpaque(((KeyExchange)this.keyMaterial).generateEphemeral(), buffer);
                return;
            }
        }
    }

    @Override
    public final PublicKeyShare generatePreMasterSecret() {
        switch (this.exchangeVariant) {
            default: {
                // Requires processServerKeyExchange to have stored the GroupAgreement and the
                // reduced peer value. If computeSecret throws IllegalArgumentException, alert 47
                // is raised through Alerts.
                final GroupAgreement agreement = (GroupAgreement)this.credentials;
                final BigInteger peerValue = (BigInteger)this.keyMaterial;
                agreement.getClass();
                final BigInteger secret;
                try {
                    secret = ((GroupParams)agreement.params).computeSecret(peerValue);
                }
                catch (IllegalArgumentException ex) {
                    Alerts.raise(47, ex, null);
                    return null;
                }
                final CryptoProvider crypto = ((HandshakeContext)this.context).crypto;
                // The secret is turned into unsigned bytes and copied before it is wrapped, so the
                // share gets its own array.
                final byte[] secretBytes = NumberBytes.toUnsigned(secret);
                crypto.getClass();
                return new PublicKeyShare(crypto, CommonUtils.copyBytes(secretBytes));
            }
            case 0: {
                return ((KeyExchange)this.keyMaterial).calculateSecret();
            }
        }
    }

    @Override
    public final byte[] generateServerKeyExchange() {
        switch (this.exchangeVariant) {
            default:
                throw null;
            case 0: {
                // Server side: writes the group, creates the exchange, writes its ephemeral value
                // and signs the whole buffer with credentials. processServerCredentials must
                // therefore run first, and the stored exchange is what processClientKeyExchange
                // later feeds.
                final OutputBuffer buffer = new OutputBuffer();
                GroupUtils.writeGroup((AudioFocusBuilder)this.keyParameters, buffer);
                final KeyExchange exchange = ((HandshakeContext)this.context).crypto.createDomain((AudioFocusBuilder)this.keyParameters).createExchange();
                this.keyMaterial = exchange;
                HandshakeUtils.writeOpaque(exchange.generateEphemeral(), buffer);
                HandshakeUtils.signParams((HandshakeContext)this.context, (SigningCredentials)this.credentials, buffer);
                return buffer.toByteArray();
            }
        }
    }

    @Override
    public short[] getClientCertificateTypes() {
        switch (this.exchangeVariant) {
            default: {
                return super.getClientCertificateTypes();
            }
            case 0: {
                // Variant 0 returns this fixed list; variant 1 uses the base class's list.
                return new short[] { 2, 64, 1 };
            }
        }
    }

    @Override
    public final void processClientCredentials(final SigningCredentials signingCredentials) throws TlsAlertException {
        switch (this.exchangeVariant) {
            default: {
                // Client credentials are never accepted in variant 1.
                throw new TlsAlertException((short)80, null, null);
            }
            case 0: {
                HandshakeUtils.checkCredentials(signingCredentials);
                return;
            }
        }
    }

    @Override
    public final void processClientKeyExchange(final HandshakeInput input) {
        switch (this.exchangeVariant) {
            default: {
                throw null;
            }
            case 0: {
                // The client's value must be at least one byte long and pass checkPoint for the
                // group before it reaches the exchange made in generateServerKeyExchange.
                final byte[] peerValue = HandshakeUtils.readOpaqueMin(1, input);
                GroupUtils.checkPoint(((AudioFocusBuilder)this.keyParameters).groupId, peerValue);
                ((KeyExchange)this.keyMaterial).receivePeerValue(peerValue);
                return;
            }
        }
    }

    @Override
    public final void processServerCertificate(final CertificateList certificates) throws TlsAlertException {
        switch (this.exchangeVariant) {
            default: {
                // In variant 1, algorithm 21 takes no certificate; in both variants only the first
                // certificate of the list is kept.
                if (this.algorithm == 21) {
                    throw new TlsAlertException((short)80, null, null);
                }
                this.peerCertificate = certificates.getCertificateAt(0);
                return;
            }
            case 0: {
                this.peerCertificate = certificates.getCertificateAt(0);
                return;
            }
        }
    }

    @Override
    public final void processServerCredentials(final ServerCredentials serverCredentials) throws TlsAlertException {
        switch (this.exchangeVariant) {
            default: {
                if (this.algorithm == 21) {
                    throw new TlsAlertException((short)80, null, null);
                }
                // In variant 1 the credentials are checked but not stored.
                HandshakeUtils.checkServerCredentials(serverCredentials);
                return;
            }
            case 0: {
                this.credentials = HandshakeUtils.checkServerCredentials(serverCredentials);
                return;
            }
        }
    }

    @Override
    public final void processServerKeyExchange(final HandshakeInput input) throws IOException {
        switch (this.exchangeVariant) {
            default: {
                OutputBuffer buffer;
                InputStream stream;
                // Except for algorithm 21, everything read is copied into buffer so the signed
                // parameters can be verified afterwards. Algorithm 21 reads directly and skips
                // verification.
                if (this.algorithm != 21) {
                    buffer = new OutputBuffer();
                    stream = new TeeInput(input, buffer);
                } else {
                    stream = input;
                    buffer = null;
                }
                // The fields are read in a fixed order: modulus, base, an opaque value of at least
                // one byte, then the peer value. Each number is read as unsigned.
                final BigInteger modulus = new BigInteger(1, HandshakeUtils.readOpaque(stream));
                final BigInteger base = new BigInteger(1, HandshakeUtils.readOpaque(stream));
                final byte[] opaqueValue = HandshakeUtils.readOpaqueMin(1, stream);
                final BigInteger peerValue = new BigInteger(1, HandshakeUtils.readOpaque(stream));
                CommonUtils.copyBytes(opaqueValue);
                if (buffer != null) {
                    HandshakeUtils.verifyParams((HandshakeContext)this.context, input, this.peerCertificate, buffer);
                }
                final BigInteger[] groupValues = new BigInteger[] { modulus, base }.clone();
                final Vector groups = ((GroupList)this.keyParameters).groups;
                // Only groups from the configured list are accepted.
                for (int i = 0; i < groups.size(); ++i) {
                    final GroupEntry group = (GroupEntry)groups.elementAt(i);
                    final BigInteger[] candidate = groupValues.clone();
                    final BigInteger candidateModulus = candidate[0];
                    final BigInteger groupModulus = group.modulus;
                    if (candidateModulus == groupModulus || candidateModulus.equals(groupModulus)) {
                        final BigInteger candidateBase = candidate[1];
                        final BigInteger groupBase = group.base;
                        if (candidateBase == groupBase || candidateBase.equals(groupBase)) {
                            // The peer value is reduced by the modulus, and a result of zero
                            // raises alert 47. For example, with modulus 23, a peer value of 46
                            // reduces to 0 and is rejected, while 28 reduces to 5 and is kept.
                            final BigInteger reduced = peerValue.mod(modulus);
                            if (reduced.equals(BigInteger.ZERO)) {
                                throw new TlsAlertException((short)47, null, null);
                            }
                            this.keyMaterial = reduced;
                            final CryptoProvider crypto = ((HandshakeContext)this.context).crypto;
                            crypto.getClass();
                            final GroupParams params = new GroupParams();
                            final BigInteger[] values = groupValues.clone();
                            final BigInteger paramModulus = values[0];
                            final BigInteger paramBase = values[1];
                            // The params take the matched modulus and base with the hash from
                            // createHash(2), and become the GroupAgreement used by
                            // generatePreMasterSecret.
                            final HashFunction hash = crypto.createHash(2);
                            params.modulus = paramModulus;
                            params.base = paramBase;
                            params.hash = hash;
                            this.credentials = new GroupAgreement(params);
                            return;
                        }
                    }
                }
                // Reached only when no configured group matched.
                throw new TlsAlertException((short)71, null, null);
            }
            case 0: {
                final OutputBuffer buffer = new OutputBuffer();
                final TeeInput tee = new TeeInput(input, buffer);
                // Client side: the group and the server's value are read through the tee. The
                // signature over those bytes is then checked with peerCertificate before the
                // exchange is created and the point is checked.
                this.keyParameters = GroupUtils.readGroup((HandshakeContext)this.context, tee);
                final byte[] peerValue = HandshakeUtils.readOpaqueMin(1, tee);
                HandshakeUtils.verifyParams((HandshakeContext)this.context, input, this.peerCertificate, buffer);
                this.keyMaterial = ((HandshakeContext)this.context).crypto.createDomain((AudioFocusBuilder)this.keyParameters).createExchange();
                GroupUtils.checkPoint(((AudioFocusBuilder)this.keyParameters).groupId, peerValue);
                ((KeyExchange)this.keyMaterial).receivePeerValue(peerValue);
                return;
            }
        }
    }
}
