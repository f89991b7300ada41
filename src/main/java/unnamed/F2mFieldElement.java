/*
 * Represents an element of GF(2^m) as a polynomial over GF(2) in a BitPolynomial, taken modulo x^m
 * plus x^k for each k in ks plus 1. Sums XOR bit words. Products and squares are formed unreduced
 * in a wider word array and passed to BitPolynomial.reduce, which returns the used word count.
 * invert runs a binary extended Euclidean loop against that modulus, and sqrt and trace are built
 * on squarePow. Results share m and the ks array, though sqrt and squarePow can return this
 * itself.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Arrays;

public final class F2mFieldElement extends ECFieldElement {
    /**
     * Degree m of the field; every result carries it on, and both equals and hashCode use it.
     */
    public final int m;
    /**
     * Exponents of the middle terms of the reduction polynomial: invert sets bit m, each of these
     * bits and bit 0 to build the modulus. The array is stored and handed to results without
     * copying.
     */
    public final int[] ks;
    public final BitPolynomial bits;
    /**
     * 2 when ks holds a single exponent, 3 otherwise; equals compares it, hashCode does not.
     */
    public final int representation;

    public F2mFieldElement(int m, int[] ks, BitPolynomial bitPolynomial) {
        super((byte) 23);
        this.m = m;
        this.representation = (ks.length == 1) ? 2 : 3;
        this.ks = ks;
        this.bits = bitPolynomial;
    }

    @Override
    public final ECFieldElement add(ECFieldElement other) {
        return addImpl(other);
    }

    @Override
    public final ECFieldElement addImpl(ECFieldElement other) {
        // Works on a clone so the in-place add leaves this element's bits as they are; only
        // other's bits are read, so other is taken to share this field.
        BitPolynomial bitPolynomial = (BitPolynomial) this.bits.clone();
        bitPolynomial.addInPlace(((F2mFieldElement) other).bits);
        return new F2mFieldElement(this.m, this.ks, bitPolynomial);
    }

    @Override
    public final ECFieldElement addOne() {
        BitPolynomial bitPolynomial = this.bits;
        long[] words = bitPolynomial.words;
        // An empty word array is zero, so adding one gives the one-word polynomial 1.
        if (words.length == 0) {
            bitPolynomial = new BitPolynomial(new long[1]);
            bitPolynomial.words[0] = 1;
        } else {
            // Copies max(1, usedLength) words into a fresh array before flipping bit 0, so this
            // element is unchanged; a single used word 6 becomes 7, and 7 becomes 6.
            int max = Math.max(1, bitPolynomial.usedLength());
            long[] copy = new long[max];
            long[] source = bitPolynomial.words;
            System.arraycopy(source, 0, copy, 0, Math.min(source.length, max));
            copy[0] = copy[0] ^ 1;
            bitPolynomial = new BitPolynomial(copy);
        }
        return new F2mFieldElement(this.m, this.ks, bitPolynomial);
    }

    @Override
    public final int bitLength() {
        return this.bits.degree();
    }

    @Override
    public final BigInteger toBigInteger() {
        // Writes the used words as one big-endian unsigned byte array: first the top word without
        // its leading zero bytes, then each lower word as eight bytes from high to low. A single
        // word 0x0102 keeps count = 2 bytes {1, 2} and gives 258.
        BigInteger bigInteger;
        BitPolynomial bitPolynomial = this.bits;
        int length = bitPolynomial.usedLength();
        if (length == 0) {
            bigInteger = BigIntegers.ZERO;
        } else {
            long[] words = bitPolynomial.words;
            int top = length - 1;
            long topWord = words[top];
            byte[] topBytes = new byte[8];
            int count = 0;
            int shift = 7;
            boolean started = false;
            while (true) {
                if (shift < 0) {
                    // Eight bytes per lower word plus the kept top bytes: two used words with top
                    // word 0x01 give 8 + 1 = 9 bytes.
                    byte[] bytes = new byte[(top * 8) + count];
                    int index = 0;
                    while (index < count) {
                        bytes[index] = topBytes[index];
                        index++;
                    }
                    int wordIndex = length - 2;
                    int position = count;
                    while (wordIndex >= 0) {
                        for (int byteShift = 7; byteShift >= 0; byteShift--) {
                            bytes[position] = (byte) ((bitPolynomial.words[wordIndex] >>> (byteShift * 8)) & 255);
                            position++;
                        }
                        wordIndex--;
                    }
                    // Signum 1 reads the bytes as an unsigned magnitude, so a set high bit in the
                    // first byte does not make the value negative.
                    bigInteger = new BigInteger(1, bytes);
                    break;
                }
                // leading zero bytes of the top word are skipped
                byte b = (byte) ((topWord >>> (shift * 8)) & 255);
                if (b != 0 || started) {
                    topBytes[count] = b;
                    count++;
                    started = true;
                }
                shift--;
            }
        }
        return bigInteger;
    }

    @Override
    public final ECFieldElement divide(ECFieldElement other) {
        // A zero divisor fails inside invert before any multiplication.
        return multiply(other.invert());
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof F2mFieldElement)) {
            return false;
        }
        F2mFieldElement f2mFieldElement = (F2mFieldElement) obj;
        // Equal only when degree, representation, the ks contents and the bits all match.
        return this.m == f2mFieldElement.m && this.representation == f2mFieldElement.representation && Arrays.equals(this.ks, f2mFieldElement.ks) && this.bits.equals(f2mFieldElement.bits);
    }

    @Override
    public final int getDegree() {
        return this.m;
    }

    @Override
    public final int hashCode() {
        int ksHash;
        // XORs the bits' hash, m and a hash of ks. That hash starts at length + 1 and folds the
        // exponents from last to first as hash * 257 XOR k, so ks = {3} gives (2 * 257) ^ 3 = 513.
        int hashCode = this.bits.hashCode() ^ this.m;
        int[] exponents = this.ks;
        if (exponents == null) {
            ksHash = 0;
        } else {
            int hash = exponents.length + 1;
            int remaining = exponents.length;
            while (true) {
                int index = remaining - 1;
                if (index < 0) {
                    break;
                }
                hash = (hash * 257) ^ exponents[index];
                remaining = index;
            }
            ksHash = hash;
        }
        return hashCode ^ ksHash;
    }

    @Override
    public final ECFieldElement invert() {
        BitPolynomial bitPolynomial = this.bits;
        int degree = bitPolynomial.degree();
        // degree() is the bit length here. So 0 is the zero element, which has no inverse and
        // reaches Checks.noInverse, and 1 is the element 1, returned with its own bits as its
        // inverse.
        if (degree != 0) {
            int fieldDegree = this.m;
            int[] exponents = this.ks;
            int current = 1;
            if (degree != 1) {
                // extended Euclidean algorithm over GF(2)[x] against the reduction polynomial
                BitPolynomial value = (BitPolynomial) bitPolynomial.clone();
                // Words for the modulus: m = 163 gives (163 + 63) >>> 6 = 3 words.
                int wordCount = (fieldDegree + 63) >>> 6;
                BitPolynomial modulus = new BitPolynomial(wordCount);
                long[] modulusWords = modulus.words;
                BitPolynomial.setBit(modulusWords, fieldDegree);
                for (int index = exponents.length - 1; index >= 0; index--) {
                    BitPolynomial.setBit(modulusWords, exponents[index]);
                }
                int currentDegree = 0;
                BitPolynomial.setBit(modulusWords, 0);
                // Two rows run side by side. Remainder 0 starts as this value with factor 1, and
                // remainder 1 as the modulus with factor 0. degrees holds the remainders' bit
                // lengths (m + 1 for the modulus), and factorDegrees those of the factors.
                BitPolynomial[] factors = new BitPolynomial[2];
                BitPolynomial one = new BitPolynomial(wordCount);
                long[] oneWords = one.words;
                factors[0] = one;
                oneWords[0] = 1;
                factors[1] = new BitPolynomial(wordCount);
                int[] degrees = new int[2];
                degrees[0] = degree;
                degrees[1] = fieldDegree + 1;
                BitPolynomial[] remainders = new BitPolynomial[2];
                remainders[0] = value;
                remainders[1] = modulus;
                int[] factorDegrees = new int[2];
                factorDegrees[0] = 1;
                factorDegrees[1] = 0;
                int remainderDegree = degrees[1];
                // shift is the degree gap between the current row and the other. When it turns
                // negative, the rows swap roles and their finished degrees are saved, so the row
                // with the larger remainder is always the one reduced.
                int shift = remainderDegree - degrees[0];
                while (true) {
                    if (shift < 0) {
                        shift = -shift;
                        degrees[current] = remainderDegree;
                        factorDegrees[current] = currentDegree;
                        current = 1 - current;
                        remainderDegree = degrees[current];
                        currentDegree = factorDegrees[current];
                    }
                    int other = 1 - current;
                    // Adding the other row shifted by shift bits clears the top bit of the current
                    // remainder. Doing the same to the factors keeps each factor times this value
                    // equal to its remainder modulo the modulus.
                    remainders[current].addShiftedBits(remainders[other], degrees[other], shift);
                    int newDegree = remainders[current].degreeFrom(remainderDegree);
                    // A zero remainder leaves the other remainder as the common divisor, which is
                    // 1 for an irreducible modulus, so factors[other] is then the inverse.
                    if (newDegree == 0) {
                        bitPolynomial = factors[other];
                        break;
                    }
                    int otherFactorDegree = factorDegrees[other];
                    factors[current].addShiftedBits(factors[other], otherFactorDegree, shift);
                    int shiftedDegree = otherFactorDegree + shift;
                    // A larger shifted degree becomes the factor's new degree. An equal one may
                    // cancel the top bit, so the degree is searched downward from the old value.
                    if (shiftedDegree > currentDegree) {
                        currentDegree = shiftedDegree;
                    } else if (shiftedDegree == currentDegree) {
                        currentDegree = factors[current].degreeFrom(currentDegree);
                    }
                    shift += newDegree - remainderDegree;
                    remainderDegree = newDegree;
                }
            }
            return new F2mFieldElement(fieldDegree, exponents, bitPolynomial);
        }
        Checks.noInverse();
        return null;
    }

    @Override
    public final boolean isOne() {
        return this.bits.isOne();
    }

    @Override
    public final boolean isZero() {
        return this.bits.isZero();
    }

    @Override
    public final boolean isLowestBitSet() {
        long[] words = this.bits.words;
        // An empty word array is zero, whose lowest bit is clear.
        return words.length > 0 && (words[0] & 1L) != 0L;
    }

    @Override
    public final ECFieldElement multiply(ECFieldElement other) {
        BitPolynomial bitPolynomial = ((F2mFieldElement) other).bits;
        BitPolynomial bitPolynomial2 = this.bits;
        int degree = bitPolynomial2.degree();
        int fieldDegree = this.m;
        int[] exponents = this.ks;
        // A zero operand (degree 0) makes the product zero: this branch returns this element's
        // zero bits, and if other is zero, bitPolynomial keeps other's bits.
        if (degree != 0) {
            int otherDegree = bitPolynomial.degree();
            if (otherDegree != 0) {
                // keep the operand with the smaller degree in bitPolynomial2
                if (degree > otherDegree) {
                    BitPolynomial swap = bitPolynomial2;
                    bitPolynomial2 = bitPolynomial;
                    bitPolynomial = swap;
                    int swapDegree = otherDegree;
                    otherDegree = degree;
                    degree = swapDegree;
                }
                // Word counts for both operands and the product. Bit lengths d1 and d2 give at
                // most d1 + d2 - 1 bits, hence (d1 + d2 + 62) >>> 6; 100 and 163 bits give 325 >>>
                // 6 = 5 words.
                int smallWords = (degree + 63) >>> 6;
                int largeWords = (otherDegree + 63) >>> 6;
                int resultWords = (degree + otherDegree + 62) >>> 6;
                // A smaller operand wider than one word takes the table path; a one-word one goes
                // through multiplyWord.
                if (smallWords != 1) {
                    // comb multiplication using tables of the 16 multiples by 4-bit values
                    otherDegree += 70;
                    int tableWords = otherDegree >>> 6;
                    int[] offsets = new int[16];
                    int tableLength = tableWords << 4;
                    long[] table = new long[tableLength];
                    offsets[1] = tableWords;
                    System.arraycopy(bitPolynomial.words, 0, table, tableWords, largeWords);
                    int offset = tableWords;
                    for (int multiple = 2; multiple < 16; multiple++) {
                        offset += tableWords;
                        offsets[multiple] = offset;
                        // Rows are evenly spaced, so offset >>> 1 is the row for half the
                        // multiple. Even multiples are that row shifted up one bit; odd ones are
                        // the previous row XOR row 1.
                        if ((multiple & 1) == 0) {
                            BitPolynomial.shiftUp(table, offset >>> 1, table, offset, tableWords, 1);
                        } else {
                            int previous = offset - tableWords;
                            int word = 0;
                            while (word < tableWords) {
                                table[offset + word] = table[previous + word] ^ table[tableWords + word];
                                word++;
                            }
                        }
                    }
                    long[] shiftedTable = new long[tableLength];
                    // shiftedTable holds each row times x^4, so each byte of the smaller operand
                    // takes its low nibble from table and its high nibble from shiftedTable.
                    BitPolynomial.shiftUp(table, 0, shiftedTable, 0, tableLength, 4);
                    long[] smallBits = bitPolynomial2.words;
                    int productLength = resultWords << 3;
                    // product has eight bands of resultWords words, one per byte position in a
                    // word; byte j of small word i is added into band j at word offset i.
                    long[] product = new long[productLength];
                    int wordIndex = 0;
                    while (wordIndex < smallWords) {
                        long value = smallBits[wordIndex];
                        int position = wordIndex;
                        while (true) {
                            int high = ((int) (value >>> 4)) & 15;
                            int lowOffset = offsets[(int) value & 15];
                            int highOffset = offsets[high];
                            for (int word = 0; word < tableWords; word++) {
                                product[position + word] = product[position + word] ^ (table[lowOffset + word] ^ shiftedTable[highOffset + word]);
                            }
                            value >>>= 8;
                            if (value == 0) {
                                wordIndex++;
                                break;
                            } else {
                                position += resultWords;
                            }
                        }
                    }
                    // Folds the bands from the top down. Each band, shifted up 8 bits, is added
                    // into the band below, so band 0 ends with the sum of band j times x^(8j) and
                    // is then reduced.
                    while (true) {
                        productLength -= resultWords;
                        if (productLength == 0) {
                            break;
                        }
                        BitPolynomial.addShiftedUp(product, productLength - resultWords, product, productLength, resultWords, 8);
                    }
                    bitPolynomial = new BitPolynomial(product, BitPolynomial.reduce(product, resultWords, fieldDegree, exponents));
                } else {
                    // A one-word operand of value 1 leaves the larger operand as the product, with
                    // no reduction.
                    long word = bitPolynomial2.words[0];
                    if (word != 1) {
                        long[] product = new long[resultWords];
                        BitPolynomial.multiplyWord(word, bitPolynomial.words, largeWords, product);
                        bitPolynomial2 = new BitPolynomial(product, BitPolynomial.reduce(product, resultWords, fieldDegree, exponents));
                        bitPolynomial = bitPolynomial2;
                    }
                }
            }
        } else {
            bitPolynomial = bitPolynomial2;
        }
        return new F2mFieldElement(fieldDegree, exponents, bitPolynomial);
    }

    @Override
    public final ECFieldElement multiplyAdd(ECFieldElement b, ECFieldElement x, ECFieldElement y) {
        return multiplyAddImpl(b, x, y);
    }

    @Override
    public final ECFieldElement multiplyAddImpl(ECFieldElement b, ECFieldElement x, ECFieldElement y) {
        F2mFieldElement f2mFieldElement = (F2mFieldElement) b;
        F2mFieldElement f2mFieldElement2 = (F2mFieldElement) x;
        F2mFieldElement f2mFieldElement3 = (F2mFieldElement) y;
        // Forms this * b + x * y with both products unreduced and a single reduction after the
        // add. If multiply hands back this element's or b's own polynomial, it is cloned so the
        // in-place add leaves that element unchanged.
        BitPolynomial product = this.bits.multiply(f2mFieldElement.bits);
        BitPolynomial product2 = f2mFieldElement2.bits.multiply(f2mFieldElement3.bits);
        if (product == this.bits || product == f2mFieldElement.bits) {
            product = (BitPolynomial) product.clone();
        }
        product.addInPlace(product2);
        long[] words = product.words;
        int length = words.length;
        int fieldDegree = this.m;
        int[] exponents = this.ks;
        int size = BitPolynomial.reduce(words, length, fieldDegree, exponents);
        // reduce returns the used word count, and a shorter result is copied into a trimmed array.
        if (size < words.length) {
            long[] trimmed = new long[size];
            System.arraycopy(words, 0, trimmed, 0, size);
            product.words = trimmed;
        }
        return new F2mFieldElement(fieldDegree, exponents, product);
    }

    @Override
    public final ECFieldElement multiplySubtract(ECFieldElement x, ECFieldElement y) {
        F2mFieldElement f2mFieldElement = (F2mFieldElement) x;
        F2mFieldElement f2mFieldElement2 = (F2mFieldElement) y;
        // Forms this^2 + x * y, the same as a difference in characteristic 2, with a single
        // reduction after the add.
        BitPolynomial bitPolynomial = this.bits;
        int used = bitPolynomial.usedLength();
        if (used != 0) {
            // squaring spreads each 32-bit half into a 64-bit word
            int squareLength = used << 1;
            long[] squared = new long[squareLength];
            int index = 0;
            while (index < squareLength) {
                long word = bitPolynomial.words[index >>> 1];
                squared[index] = BitPolynomial.interleave((int) word);
                int next = index + 1;
                squared[next] = BitPolynomial.interleave((int) (word >>> 32));
                index += 2;
            }
            bitPolynomial = new BitPolynomial(squared, squareLength);
        }
        BitPolynomial product = f2mFieldElement.bits.multiply(f2mFieldElement2.bits);
        // When this is zero, the squaring is skipped and bitPolynomial is still this.bits, so it
        // is cloned before the in-place add.
        BitPolynomial bitPolynomial2 = bitPolynomial == this.bits ? (BitPolynomial) bitPolynomial.clone() : bitPolynomial;
        bitPolynomial2.addInPlace(product);
        long[] words = bitPolynomial2.words;
        int length = words.length;
        int fieldDegree = this.m;
        int[] exponents = this.ks;
        int size = BitPolynomial.reduce(words, length, fieldDegree, exponents);
        if (size < words.length) {
            long[] trimmed = new long[size];
            System.arraycopy(words, 0, trimmed, 0, size);
            bitPolynomial2.words = trimmed;
        }
        return new F2mFieldElement(fieldDegree, exponents, bitPolynomial2);
    }

    @Override
    public final ECFieldElement square() {
        BitPolynomial bitPolynomial = this.bits;
        int used = bitPolynomial.usedLength();
        int fieldDegree = this.m;
        int[] exponents = this.ks;
        if (used != 0) {
            // Same interleaving as multiplySubtract, then reduced; zero, with no used words, is
            // returned with its own bits.
            int squareLength = used << 1;
            long[] squared = new long[squareLength];
            int index = 0;
            while (index < squareLength) {
                long word = bitPolynomial.words[index >>> 1];
                squared[index] = BitPolynomial.interleave((int) word);
                int next = index + 1;
                squared[next] = BitPolynomial.interleave((int) (word >>> 32));
                index += 2;
            }
            bitPolynomial = new BitPolynomial(squared, BitPolynomial.reduce(squared, squareLength, fieldDegree, exponents));
        }
        return new F2mFieldElement(fieldDegree, exponents, bitPolynomial);
    }

    @Override
    public final ECFieldElement sqrt() {
        BitPolynomial bitPolynomial = this.bits;
        // Squaring m times returns any element of GF(2^m) to itself, so m - 1 squarings give the
        // square root; 0 and 1 are their own roots.
        return (bitPolynomial.isZero() || bitPolynomial.isOne()) ? this : squarePow(this.m - 1);
    }

    @Override
    public final ECFieldElement squarePow(int times) {
        if (times < 1) {
            return this;
        }
        BitPolynomial bitPolynomial = this.bits;
        int used = bitPolynomial.usedLength();
        int fieldDegree = this.m;
        int[] exponents = this.ks;
        if (used != 0) {
            // Capacity is twice the words needed for m bits, enough for the square of a reduced
            // element: m = 163 gives 3 words and capacity 6.
            int capacity = (((fieldDegree + 63) >>> 6) & (-1)) << 1;
            long[] squared = new long[capacity];
            System.arraycopy(bitPolynomial.words, 0, squared, 0, used);
            while (true) {
                times--;
                if (times < 0) {
                    break;
                }
                // Expands from the top word down, so each source word is read before its output
                // words at indexes 2i and 2i + 1 overwrite anything.
                int position = used << 1;
                while (true) {
                    used--;
                    if (used < 0) {
                        break;
                    }
                    long word = squared[used];
                    int high = position - 1;
                    squared[high] = BitPolynomial.interleave((int) (word >>> 32));
                    position -= 2;
                    squared[position] = BitPolynomial.interleave((int) word);
                }
                used = BitPolynomial.reduce(squared, capacity, fieldDegree, exponents);
            }
            bitPolynomial = new BitPolynomial(squared, used);
        }
        return new F2mFieldElement(fieldDegree, exponents, bitPolynomial);
    }

    public final int trace() {
        int fieldDegree = this.m;
        // shift starts at the index of m's top bit: m = 5 (binary 101) gives 2.
        int shift = 31 - Integer.numberOfLeadingZeros(fieldDegree);
        ECFieldElement eCFieldElement = this;
        int prefix = 1;
        // sums the conjugates by walking the bits of m from the top
        while (shift > 0) {
            // Invariant: the value is the sum of this^(2^i) for i below prefix, the top bits of m
            // read so far. For m = 5 the steps reach 2 terms, then 4, then 5 once the odd low bit
            // adds square() plus this.
            eCFieldElement = eCFieldElement.squarePow(prefix).addImpl(eCFieldElement);
            shift--;
            prefix = fieldDegree >>> shift;
            if ((prefix & 1) != 0) {
                eCFieldElement = eCFieldElement.square().addImpl(this);
            }
        }
        // The trace of a field element is 0 or 1, so any other result reaches Assertions.fail.
        if (eCFieldElement.isZero()) {
            return 0;
        }
        if (eCFieldElement.isOne()) {
            return 1;
        }
        Assertions.fail("Internal error in trace calculation");
        return 0;
    }
}
