/*
 * Base for an object tied to a curve that holds affine coordinates, with equality and hashing
 * defined over the curve plus the coordinate values as BigIntegers. Subclasses supply field
 * conversion, the infinity point and integer multiplication, and createPoint and normalizePoint
 * build Point objects through fromBigInteger and createRawPoint.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public abstract class CurvePointBase
{
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CurvePointBase)) {
            return false;
        }
        return isSameCurve((CurvePointBase)obj);
    }

    public abstract FieldElement fromBigInteger(BigInteger bigInteger);

    public abstract int getFieldSize();

    @Override
    public final int hashCode() {
        // Mixes the same three values that equals compares, rotated by 0, 8 and 16 bits, so
        // objects that compare equal hash equal.
        return this.curve.hashCode() ^ Integer.rotateLeft(this.affineX.toBigInteger().hashCode(), 8) ^ Integer.rotateLeft(this.affineY.toBigInteger().hashCode(), 16);
    }

    public final boolean isSameCurve(CurvePointBase curvePointBase) {
        return this == curvePointBase || (null != curvePointBase && this.curve.equals(curvePointBase.curve) && this.affineX.toBigInteger().equals(curvePointBase.affineX.toBigInteger()) && this.affineY.toBigInteger().equals(curvePointBase.affineY.toBigInteger()));
    }

    public Point createPoint(BigInteger bigInteger, BigInteger bigInteger2) {
        return this.createRawPoint(this.fromBigInteger(bigInteger), this.fromBigInteger(bigInteger2));
    }

    /**
     * Draws two values by rejection, each in the range 1 to modulus minus 1, and returns their
     * product as a field element. It requires this object to be a PrimeCurve, otherwise it throws
     * ClassCastException.
     */
    public FieldElement randomPoint(SecureRandom secureRandom) {
        BigInteger bigInteger = ((PrimeCurve) this).modulus;
        BigInteger c;
        do {
            c = BigIntegerRandom.create(bigInteger.bitLength(), secureRandom);
        }
        while (c.signum() <= 0 || c.compareTo(bigInteger) >= 0);
        final FieldElement fromBigInteger = this.fromBigInteger(c);
        BigInteger c2;
        do {
            c2 = BigIntegerRandom.create(bigInteger.bitLength(), secureRandom);
        }
        while (c2.signum() <= 0 || c2.compareTo(bigInteger) >= 0);
        return fromBigInteger.multiply(this.fromBigInteger(c2));
    }

    public Point createRawPoint(FieldElement fieldElement, FieldElement fieldElement2) {
        return new Point(this, fieldElement, fieldElement2, (byte)0);
    }

    public abstract Point multiplyByInt(int n, BigInteger bigInteger);

    public Point normalizePoint(Point point) {
        // A point already on this curve is returned unchanged; any other point is rebuilt from its
        // normalized affine coordinates, except that infinity maps to this curve's infinity.
        if (this == point.curve) {
            return point;
        }
        if (point.isInfinity()) {
            return this.getInfinity();
        }
        final Point normalized = point.normalize();
        return this.createPoint(normalized.x.toBigInteger(), normalized.getY().toBigInteger());
    }

    public CurvePointBase(Curve curve) {
        this.curve = curve;
    }

    public abstract Point getInfinity();

    public FieldElement affineX;

    public FieldElement affineY;

    public BigInteger firstParameter;

    public BigInteger secondParameter;

    public byte coordinateSystem = 0;
    public final Curve curve;
}
