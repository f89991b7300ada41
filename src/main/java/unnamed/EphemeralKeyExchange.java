/*
 * Runs a finite-field Diffie-Hellman exchange, signing or verifying the group and public value on
 * either side. On one path, processServerCertificate keeps the certificate, parseKeyExchange reads
 * and verifies the group and the peer's value and creates the agreement object, writeKeyExchange
 * sends the local public value, and getSecret derives the shared secret. On the other path,
 * readBytes builds the signed parameters with a fresh agreement object, processClientKeys takes
 * the peer's value, and then getSecret runs. clientECDiffieHellman is shared by all of these and
 * stays null until parseKeyExchange or readBytes sets it.
 */
package unnamed;

import java.io.IOException;

public final class EphemeralKeyExchange extends CodedReader
{
    public DeviceAttestationData peerPublicKey = null;
    public DHBasicOperator clientECDiffieHellman;
    public PeerCertificate serverCertificate = null;
    public final tlsPRF singleHashSha1;
    public KeyExchange serverDhNAgreeKeyExchange;
    
    public EphemeralKeyExchange(final int keyExchangeAlgorithm, final DefaultTlsPRF singleHashSha1, final KeyExchange serverDhNAgreeKeyExchange) {
        super(keyExchangeAlgorithm);
        // Only algorithm codes 3 and 5 are accepted; any other code fails construction.
        if (keyExchangeAlgorithm != 3 && keyExchangeAlgorithm != 5) {
            Assertions.fail("unsupported key exchange algorithm");
            // The throw runs only if Assertions.fail returns normally.
            throw null;
        }
        this.singleHashSha1 = singleHashSha1;
        this.serverDhNAgreeKeyExchange = serverDhNAgreeKeyExchange;
    }
    
    @Override
    public final void writeKeyExchange(final tlsPayloadStamp c) throws IOException {
        // clientECDiffieHellman must already be set by parseKeyExchange; otherwise there is no
        // public value to write.
        ConstantTime.writeVector(this.clientECDiffieHellman.generatePublicValue(), c);
    }
    
    @Override
    public final SharedSecret getSecret() {
        return this.clientECDiffieHellman.calculateSecret();
    }
    
    @Override
    public final byte[] readBytes() throws IOException {
        final tlsPayloadStamp c = new tlsPayloadStamp();
        final KeyExchange keyExchange = this.serverDhNAgreeKeyExchange;
        final int namedGroup = keyExchange.namedGroup;
        DhGroup group;
        // A negative named group means the group parameters are given explicitly.
        if (namedGroup >= 0) {
            group = AstSketchReassembler.getNamedGroup(namedGroup);
        } else {
            group = (DhGroup) keyExchange.explicitGroup;
        }
        // The prime, the generator and then the public value are written into c in that order,
        // each as a vector, and the signature that follows covers them.
        ConstantTime.writeVector(UnsignedBytes.encode(group.prime), c);
        ConstantTime.writeVector(UnsignedBytes.encode(group.generator), c);
        final CryptoProvider crypto = ((HandshakeContext) context).crypto;
        final DhDomain domain = new DhDomain(crypto, this.serverDhNAgreeKeyExchange);
        // A new agreement object replaces any earlier one, so each call writes a fresh public
        // value and discards the previous one.
        ConstantTime.writeVector((this.clientECDiffieHellman = new DHBasicOperator(domain, (byte) 0)).generatePublicValue(), c);
        // Signs everything written to c so far, using the key that processServerKeys stored in
        // peerPublicKey.
        ConstantTime.writeSignature((HandshakeContext) context, this.peerPublicKey, c);
        return c.toByteArray();
    }
    
    @Override
    public final short[] getSignatureAlgorithms() {
        return new short[] { 2, 64, 1 };
    }
    
    @Override
    public final void processClientKeys(final AstNodeConverting astNodeConverting) throws KeyExchangeException {
        this.clientECDiffieHellman.receivePeerValue(ConstantTime.readVector(astNodeConverting));
    }
    
    @Override
    public final void processServerCertificate(final CertificateChain chain) {
        // Only the first certificate of the chain is kept, and parseKeyExchange later verifies the
        // signature against it.
        this.serverCertificate = chain.getCertificate(0);
    }
    
    @Override
    public final void processServerKeys(final EllipticCurveGroup encoded) throws KeyExchangeException {
        this.peerPublicKey = ConstantTime.readPeerKey(encoded);
    }
    
    @Override
    public final void parseKeyExchange(final AstNodeConverting astNodeConverting) throws IOException {
        final tlsPayloadStamp c = new tlsPayloadStamp();
        // The tee copies every byte read from the input into c, so the signature check covers
        // exactly the parsed group and public value.
        final run teeInput = new run(astNodeConverting, c);
        this.serverDhNAgreeKeyExchange = AstSketchReassembler.parseDhGroup((HandshakeContext) context, this.singleHashSha1, teeInput);
        final byte[] peerValue = ConstantTime.readVector(teeInput);
        // Verification uses serverCertificate, so processServerCertificate must run before this
        // method.
        ConstantTime.verifySignature((HandshakeContext) context, astNodeConverting, this.serverCertificate, c);
        final CryptoProvider crypto = ((HandshakeContext) context).crypto;
        final DhDomain domain = new DhDomain(crypto, this.serverDhNAgreeKeyExchange);
        (this.clientECDiffieHellman = new DHBasicOperator(domain, (byte) 0)).receivePeerValue(peerValue);
    }
}
