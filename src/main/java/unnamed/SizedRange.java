/*
 * Range type that passes its two bounds straight to RangeBase.
 */
package unnamed;

public final class SizedRange extends RangeBase
{
    public SizedRange(int first, int second)
    {
        super(first, second);
    }
}
