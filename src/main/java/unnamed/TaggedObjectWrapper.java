/*
 * ASN.1 choice wrapper holding one value, built from either a collection or an element;
 * toPrimitive wraps it in an explicitly tagged object, choosing the tag from the held value's
 * runtime type and not from which constructor was used.
 */
package unnamed;

public final class TaggedObjectWrapper extends Asn1Object implements Asn1Choice {
    public final Asn1Object value;

    public TaggedObjectWrapper(Asn1Collection obj) {
        this.value = obj;
    }

    public TaggedObjectWrapper(Asn1Element element) {
        this.value = element;
    }

    @Override
    public final Asn1Primitive toPrimitive() {
        Asn1Object object = this.value;
        // Explicit tag 2 for collections, tag 1 for anything else
        if (object instanceof Asn1Collection) {
            return new Asn1TaggedObject(true, 2, object, (byte) 1);
        }
        return new Asn1TaggedObject(true, 1, object, (byte) 1);
    }
}
