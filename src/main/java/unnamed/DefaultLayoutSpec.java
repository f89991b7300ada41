/*
 * Layout step whose layout only calls reserve(0) on the cursor; Default is a shared instance built
 * with 0, 0 and 3.
 */
package unnamed;

public final class DefaultLayoutSpec extends BaseStep {
    public static final DefaultLayoutSpec Default = new DefaultLayoutSpec(0, 0, 3);

    @Override
    public final void layout(LayoutRow row, Table table, Cursor2 cursor, LayoutSlot slot, ItemSource itemSource) {
        cursor.reserve(0);
    }

    public DefaultLayoutSpec(int first, int second, int third) {
        super(first, second, third);
    }
}
