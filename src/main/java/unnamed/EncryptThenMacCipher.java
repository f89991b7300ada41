/*
 * Protects records with a block cipher plus a MAC, in MAC-then-encrypt or encrypt-then-MAC order
 * depending on the reversed flag. The constructor derives both MAC keys, both cipher keys and,
 * unless the IV is explicit, both IVs from one key block, then assigns them to the encrypt and
 * decrypt sides by whether the context is a server. encrypt builds a full record with content, MAC
 * and padding. decrypt checks and strips these in place, and its padding and MAC work runs without
 * early exit. The length methods give the bounds callers need to size buffers.
 */
package unnamed;

public final class EncryptThenMacCipher implements RecordCipher
{
    public final boolean hasLeadingByte;
    public final boolean hasTrailingByte;
    public final WrapperAdapter key;
    public final byte[] seedBlock;
    public final boolean reversed;
    public final boolean explicitIv;
    public final boolean trailingPadding;
    public final boolean randomizedPadding;
    public final BlockCipher encryptCipher;
    public final BlockCipher decryptCipher;
    public final MacState encryptMacState;
    public final MacState decryptMacState;

    public EncryptThenMacCipher(WrapperAdapter context, BlockCipher encryptCipher, BlockCipher decryptCipher, Digest clientDigest, Digest serverDigest, int keySize) throws ProtocolException
    {
        SecurityParams config = context.getConfig();
        CryptoContext crypto = (CryptoContext)context.target;
        CipherSuite suite = config.suite;

        // Suites whose code falls in rejectedVersions are refused before any key material is
        // derived.
        if (CipherSuite.rejectedVersions.covers(suite.code()))
        {
            throw new ProtocolException((short)80, null, null);
        }

        hasLeadingByte = false;
        hasTrailingByte = false;
        key = context;
        // 256 random bytes that decrypt uses as filler for its padding loop and its dummy digest
        // updates.
        seedBlock = crypto.random.nextBytes(256);
        reversed = config.encryptThenMac;
        boolean ivExplicit = CipherSuite.explicitIvVersions.covers(suite.code());
        explicitIv = ivExplicit;
        trailingPadding = !suite.isLegacy();
        randomizedPadding = false;
        BlockCipher serverCipher = encryptCipher;
        this.encryptCipher = encryptCipher;
        BlockCipher clientCipher = decryptCipher;
        this.decryptCipher = decryptCipher;

        // Locals start as server = encryptCipher and client = decryptCipher; a client swaps them,
        // so on a client clientCipher becomes encryptCipher and the encrypting side always gets
        // its own role's key.
        if (!crypto.isServer())
        {
            BlockCipher swap = clientCipher;
            clientCipher = serverCipher;
            serverCipher = swap;
        }

        // Key block layout: client MAC key, server MAC key, client key, server key, then the IVs
        int keysLength = keySize * 2;
        int partialLength = clientDigest.size() + keysLength;
        int totalLength = serverDigest.size() + partialLength;

        // With an explicit IV the key block holds no IV bytes; otherwise both block sizes are
        // added. For example, 20-byte digests, keySize 16 and 16-byte blocks need 20 + 20 + 32 +
        // 32 = 104 bytes.
        if (!ivExplicit)
        {
            int firstBlockSize = clientCipher.blockSize();
            totalLength += serverCipher.blockSize() + firstBlockSize;
        }

        byte[] keyBlock = RandomSource.keyBlock(context, totalLength);
        clientDigest.setKey(keyBlock, 0, clientDigest.size());
        int clientMacSize = clientDigest.size();
        serverDigest.setKey(keyBlock, clientMacSize, serverDigest.size());
        int offset = serverDigest.size() + clientMacSize;
        clientCipher.setKey(keyBlock, offset, keySize);
        offset += keySize;
        serverCipher.setKey(keyBlock, offset, keySize);
        offset += keySize;
        int clientBlockSize = clientCipher.blockSize();
        int serverBlockSize = serverCipher.blockSize();

        if (ivExplicit)
        {
            // Here the initial IVs come from new arrays rather than the key block, and encrypt
            // puts a fresh random block at the front of each record.
            clientCipher.setIv(new byte[clientBlockSize], 0, clientBlockSize);
            serverCipher.setIv(new byte[serverBlockSize], 0, serverBlockSize);
        }
        else
        {
            clientCipher.setIv(keyBlock, offset, clientBlockSize);
            offset += clientBlockSize;
            serverCipher.setIv(keyBlock, offset, serverBlockSize);
            offset += serverBlockSize;
        }

        // Checks that the bytes consumed match the length requested from RandomSource.keyBlock.
        if (offset != totalLength)
        {
            throw new ProtocolException((short)80, null, null);
        }

        // A server encrypts with the server MAC key and verifies with the client one, and a client
        // does the reverse.
        if (crypto.isServer())
        {
            encryptMacState = new MacState(context, serverDigest);
            decryptMacState = new MacState(context, clientDigest);
            return;
        }

        encryptMacState = new MacState(context, clientDigest);
        decryptMacState = new MacState(context, serverDigest);
    }

    @Override
    public final EncryptedRecord encrypt(long sequence, short type, CipherSuite suite, byte[] input, int inputOffset, int inputLength) throws ProtocolException
    {
        CryptoContext crypto = (CryptoContext)key.target;
        BlockCipher cipher = encryptCipher;
        int blockSize = cipher.blockSize();
        int macSize = encryptMacState.size;
        int extraByte = hasTrailingByte ? 1 : 0;
        int contentLength = inputLength + extraByte;
        boolean macAfter = reversed;
        // Padding completes the last block. With blockSize 16, 20 content bytes and a 20-byte MAC,
        // MAC-then-encrypt gives 16 - 40 % 16 = 8, and encrypt-then-MAC pads the content alone for
        // 16 - 20 % 16 = 12. The result is never 0: a sum that divides evenly gets a full block.
        int paddingLength = blockSize - (!macAfter ? contentLength + macSize : contentLength) % blockSize;

        if (randomizedPadding)
        {
            int maxExtraBlocks = (256 - paddingLength) / blockSize;
            byte[] randomBytes = crypto.random.nextBytes(4);
            int lowBits = randomBytes[0] & 0xff | (randomBytes[1] & 0xff) << 8 | (randomBytes[2] & 0xff) << 16;
            // Adds a random number of whole blocks, namely the trailing zero bits of a random int,
            // capped so padding stays within 256 bytes.
            paddingLength += Math.min(Integer.numberOfTrailingZeros(randomBytes[3] << 24 | lowBits), maxExtraBlocks) * blockSize;
        }

        int bodyLength = macSize + contentLength + paddingLength;
        boolean ivExplicit = explicitIv;
        // Five bytes are reserved for the record header
        int recordLength = (ivExplicit ? bodyLength + blockSize : bodyLength) + 5;
        // For example, a 48-byte body with a 16-byte explicit IV gives 48 + 16 + 5 = 69 bytes.
        byte[] record = new byte[recordLength];
        int start;

        if (ivExplicit)
        {
            // The random block sits right after the header and is encrypted together with the rest
            // of the record.
            System.arraycopy(crypto.random.nextBytes(blockSize), 0, record, 5, blockSize);
            start = blockSize + 5;
        }
        else
        {
            start = 5;
        }

        System.arraycopy(input, inputOffset, record, start, inputLength);
        int position = inputLength + start;

        // When set, the real type becomes the last content byte and the outer type becomes 25,
        // which is then the type fed to the MAC and returned.
        if (extraByte != 0)
        {
            record[position] = (byte)type;
            type = 25;
            position++;
        }

        // MAC-then-encrypt: the MAC covers the plaintext content and is encrypted with it.
        if (!macAfter)
        {
            byte[] mac = encryptMacState.calculate(sequence, type, record, start, contentLength);
            System.arraycopy(mac, 0, record, position, mac.length);
            position += mac.length;
        }

        // Each padding byte holds paddingLength - 1, the value decrypt reads back from the last
        // byte.
        byte padValue = (byte)(paddingLength - 1);
        int count = 0;

        while (count < paddingLength)
        {
            record[position] = padValue;
            count++;
            position++;
        }

        int cipherLength = position - 5;
        // Encrypts in place from offset 5 through the padding and leaves the header bytes
        // untouched.
        cipher.process(5, cipherLength, 5, record, record);

        if (macAfter)
        {
            // Encrypt-then-MAC: the MAC covers the ciphertext, including any explicit IV block,
            // and is appended after it unencrypted.
            byte[] mac = encryptMacState.calculate(sequence, type, record, 5, cipherLength);
            System.arraycopy(mac, 0, record, position, mac.length);
            position += mac.length;
        }

        // Guards that the bytes written exactly fill the buffer sized earlier.
        if (position != recordLength)
        {
            throw new ProtocolException((short)80, null, null);
        }

        return new EncryptedRecord(record, recordLength, type);
    }

    @Override
    public final FrameData decrypt(long sequence, short type, CipherSuite suite, byte[] buffer, int offset, int length) throws ProtocolException
    {
        BlockCipher cipher = decryptCipher;
        int blockSize = cipher.blockSize();
        MacState macState = decryptMacState;
        int macSize = macState.size;
        int macBlockLength = macState.blockLength;
        boolean macAfter = reversed;
        int minLength;

        // Encrypt-then-MAC needs at least one block plus the MAC; otherwise the encrypted part
        // must hold at least one block and at least the MAC plus one padding byte.
        if (macAfter)
        {
            minLength = blockSize + macSize;
        }
        else
        {
            minLength = Math.max(blockSize, macSize + 1);
        }

        boolean ivExplicit = explicitIv;

        if (length < (ivExplicit ? minLength + blockSize : minLength))
        {
            throw new ProtocolException((short)50, null, null);
        }

        int cipherLength;

        if (macAfter)
        {
            cipherLength = length - macSize;
        }
        else
        {
            cipherLength = length;
        }

        // The encrypted part must be a whole number of blocks: 48 bytes pass with 16-byte blocks,
        // and 50 are rejected before any decryption.
        if (cipherLength % blockSize != 0)
        {
            throw new ProtocolException((short)21, null, null);
        }

        // In encrypt-then-MAC mode the MAC over the ciphertext is verified before decrypting, so a
        // record with a bad MAC never reaches the padding check.
        if (macAfter && !ByteCompare.equalsAt(macSize, decryptMacState.calculate(sequence, type, buffer, offset, length - macSize), buffer, offset + length - macSize))
        {
            throw new ProtocolException((short)20, null, null);
        }

        // Decrypts in place; in explicit-IV mode the first plaintext block is then skipped.
        cipher.process(offset, cipherLength, offset, buffer, buffer);

        if (ivExplicit)
        {
            cipherLength -= blockSize;
            offset += blockSize;
        }

        int macReserve = macAfter ? 0 : macSize;
        int end = offset + cipherLength;
        byte padValue = buffer[end - 1];
        // The last byte gives the padding length, so a byte of 7 means 8 padding bytes.
        int paddingLength = (padValue & 0xff) + 1;
        int checked;
        byte mismatch;

        // Padding is checked without early exit, and the remainder is run over the seed block
        if (paddingLength <= Math.min(trailingPadding ? 256 : blockSize, cipherLength - macReserve))
        {
            // Padding may span up to 256 bytes when trailingPadding is set, or one block
            // otherwise, and must leave room for the MAC. Each padding byte is XORed with padValue
            // and any difference is ORed into mismatch.
            int index = end - paddingLength;
            mismatch = 0;

            while (true)
            {
                int nextIndex = index + 1;
                mismatch = (byte)(buffer[index] ^ padValue | mismatch);

                if (nextIndex >= end)
                {
                    checked = paddingLength;

                    if (mismatch != 0)
                    {
                        // Bad padding is signalled by a padding length of zero, which is never
                        // valid because a real length is at least 1.
                        paddingLength = 0;
                    }

                    break;
                }

                index = nextIndex;
            }
        }
        else
        {
            checked = 0;
            paddingLength = 0;
            mismatch = 0;
        }

        byte[] dummy;

        // Continues over the seed block until 256 comparisons are done in total, so the loop count
        // does not depend on the padding length.
        while (true)
        {
            dummy = seedBlock;

            if (checked >= 256)
            {
                break;
            }

            mismatch = (byte)(dummy[checked] ^ padValue | mismatch);
            checked++;
        }

        // Stores the mismatch in the seed block's first byte, which the dummy digest updates below
        // read.
        dummy[0] ^= mismatch;
        boolean failed;

        // A zero length, from bad padding or an oversized value, marks failure, but in
        // MAC-then-encrypt mode the MAC is still computed before throwing.
        if (paddingLength == 0)
        {
            failed = true;
        }
        else
        {
            failed = false;
        }

        int plainLength = cipherLength - paddingLength;

        if (!macAfter)
        {
            plainLength -= macSize;
            int macEnd = cipherLength - macSize;
            Digest digest = (Digest)macState.digest;
            byte[] mac = macState.calculate(sequence, type, buffer, offset, plainLength);
            int headerLength;

            // Header length added to the MAC input: 11 bytes for legacy suites and 13 otherwise.
            if (((CryptoContext)((WrapperAdapter)macState.context).target).currentConfig().suite.isLegacy())
            {
                headerLength = 11;
            }
            else
            {
                headerLength = 13;
            }

            int fullLength = headerLength + macEnd;
            int overhead = macState.overhead;
            // Extra digest work keeps the timing independent of the padding length
            int extraBlocks = (fullLength + overhead) / macBlockLength - (headerLength + plainLength + overhead) / macBlockLength;

            // For example, with macBlockLength 64, a fullLength + overhead of 100 gives 1 block
            // and a headerLength + plainLength + overhead of 60 gives 0, so one dummy block is
            // hashed.
            while (--extraBlocks >= 0)
            {
                digest.update(dummy, 0, macBlockLength);
            }

            // One more dummy byte is fed in, then reset clears the digest state left by the filler
            // updates.
            digest.update(dummy, 0, 1);
            digest.reset();
            // The MAC result is ORed into failed, so bad padding and a bad MAC end in the same
            // exception.
            failed |= !ByteCompare.equalsAt(macSize, mac, buffer, offset + plainLength);
        }

        if (failed)
        {
            throw new ProtocolException((short)20, null, null);
        }

        // Scans back past zero bytes. The last nonzero byte becomes the content type and is
        // dropped from the plaintext, and all zeros throws.
        if (hasLeadingByte)
        {
            byte contentType;

            do
            {
                if (--plainLength < 0)
                {
                    throw new ProtocolException((short)10, null, null);
                }

                contentType = buffer[offset + plainLength];
            }
            while (contentType == 0);

            type = (short)(contentType & 0xff);
        }

        // The plaintext stays in buffer, starting at offset, for plainLength bytes.
        return new FrameData(offset, plainLength, type, buffer);
    }

    /**
     * Decrypt-side bound: adds the leading byte, the explicit IV and a full 256 bytes of padding,
     * then rounds down to whole blocks. The MAC is added after rounding in encrypt-then-MAC mode
     * and before it otherwise. For 100 bytes, 16-byte blocks, a 20-byte MAC and no IV, the total
     * is 356, giving 372 or 368.
     */
    @Override
    public final int getPlaintextLength(int length)
    {
        int blockSize = decryptCipher.blockSize();
        int macSize = decryptMacState.size;
        int total = length + (hasLeadingByte ? 1 : 0);

        if (explicitIv)
        {
            total += blockSize;
        }

        total += 256;

        if (reversed)
        {
            return total - total % blockSize + macSize;
        }

        int withMac = total + macSize;
        return withMac - withMac % blockSize;
    }

    /**
     * Encrypt-side bound with one block of padding unless padding is randomized: 100 bytes,
     * 16-byte blocks and a 20-byte MAC give 132 in encrypt-then-MAC mode and 128 otherwise.
     */
    @Override
    public final int getCiphertextLength(int length)
    {
        int blockSize = encryptCipher.blockSize();
        int macSize = encryptMacState.size;
        int maxPadding = randomizedPadding ? 256 : blockSize;
        int content = length + (hasTrailingByte ? 1 : 0);
        int total = (explicitIv ? content + blockSize : content) + maxPadding;

        if (reversed)
        {
            return total - total % blockSize + macSize;
        }

        int withMac = total + macSize;
        return withMac - withMac % blockSize;
    }

    /**
     * Removes the MAC and any partial block, one required padding byte, the explicit IV and the
     * leading byte. For 132 bytes, 16-byte blocks and a 20-byte MAC, this gives 111 in
     * encrypt-then-MAC mode and 107 otherwise.
     */
    @Override
    public final int getMaxPlaintextLength(int length)
    {
        int blockSize = decryptCipher.blockSize();
        int trim = decryptMacState.size;
        int usable;

        if (reversed)
        {
            usable = length - trim;
            trim = usable % blockSize;
        }
        else
        {
            usable = length - length % blockSize;
        }

        int result = usable - trim;
        result--;
        return (explicitIv ? result - blockSize : result) - (hasLeadingByte ? 1 : 0);
    }

    @Override
    public final boolean usesLeadingByte()
    {
        return hasLeadingByte;
    }

    /**
     * Both reject methods always throw ProtocolException with code 80.
     */
    @Override
    public final void rejectFinalization() throws ProtocolException
    {
        throw new ProtocolException((short)80, null, null);
    }

    @Override
    public final void rejectInitialization() throws ProtocolException
    {
        throw new ProtocolException((short)80, null, null);
    }
}
