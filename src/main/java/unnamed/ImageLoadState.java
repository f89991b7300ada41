/*
 * Continuation state for ImageLoader.load. It holds a request, a target, a source, a pointer
 * change and an x/y offset between suspensions.
 */
package unnamed;

public final class ImageLoadState extends Continuation2 {

    public Function2 request;
    public ImageTarget target;
    public SourceState source;
    public PointerInputChange scope;
    public float offsetX;
    public float offsetY;
    public Object resumeValue;
    public int suspendFlags;

    public ImageLoadState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Saves the resumed result and sets the sign bit of suspendFlags, keeping the lower bits.
        // It then re-enters load with null and zero placeholders and this object as the
        // continuation.
        this.resumeValue = obj;
        suspendFlags |= Integer.MIN_VALUE;
        return ImageLoader.load(null, 0L, 0, null, this);
    }
}
