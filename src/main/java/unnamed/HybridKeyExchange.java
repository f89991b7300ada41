/*
 * Joins two key exchanges into one. Private bytes and the public key are the first part's bytes
 * followed by the second's, and the public key is wrapped with the shared context. An incoming
 * peer value is split at splitOffset between the two parts.
 */
package unnamed;

public final class HybridKeyExchange implements KeyExchange {
    public final CryptoContext context;
    public final KeyExchange first;
    public final KeyExchange second;
    public final int splitOffset;

    public HybridKeyExchange(CryptoContext context, KeyExchange first, KeyExchange second, int splitOffset) {
        this.context = context;
        this.first = first;
        this.second = second;
        this.splitOffset = splitOffset;
    }

    @Override
    public final byte[] getPrivateBytes() {
        return AbstractCoroutineOp.concat(this.first.getPrivateBytes(), this.second.getPrivateBytes());
    }

    @Override
    public final PublicKeyShare getPublicKey() {
        PublicKeyShare firstKey = this.first.getPublicKey();
        PublicKeyShare secondKey = this.second.getPublicKey();
        CryptoContext context = this.context;
        context.getClass();
        byte[] combined = AbstractCoroutineOp.concat(firstKey.getValue(), secondKey.getValue());
        return new PublicKeyShare(context, combined);
    }

    @Override
    public final void setPeerValue(byte[] peerValue) {
        if (peerValue.length < this.splitOffset) {
            Checks.fail("'peerValue' is too short");
            return;
        }
        // Example: with splitOffset 32, a 65-byte peer value gives bytes 0 to 31 to first and 32
        // to 64 to second. A shorter value fails before either part is set.
        byte[] byteArrayCopyRange = AbstractCoroutineOp.copyRange(peerValue, 0, this.splitOffset);
        this.first.setPeerValue(byteArrayCopyRange);
        byte[] byteArrayCopyRange2 = AbstractCoroutineOp.copyRange(peerValue, this.splitOffset, peerValue.length);
        this.second.setPeerValue(byteArrayCopyRange2);
    }
}
