package unnamed;

/** A value made on demand (SizeCandidateSupplier's defaults): the served Function0, whose invoke is a(). */
public interface mv2 extends Thunk {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
