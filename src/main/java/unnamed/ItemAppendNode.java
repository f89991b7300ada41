/*
 * Step that takes row.f(0) as an ItemIndex and row.f(1) as an ItemDescriptor, then inserts the
 * descriptor together with descriptor.resolve(index) into the cursor.
 */
package unnamed;

public final class ItemAppendNode extends BaseStep {
    public static final ItemAppendNode DEFAULT = new ItemAppendNode(0, 2, 1);

    @Override
    public final void execute(j0 row, Table table, Cursor2 cursor2, Slot slot, ItemSource source) {
        ItemDescriptor descriptor = (ItemDescriptor)row.f(1);
        ItemIndex descriptorIndex = (ItemIndex)row.f(0);
        cursor2.open();
        // A null index throws NullPointerException here, after open and before insert; an
        // exception from resolve or insert likewise propagates without reaching close.
        descriptorIndex.getClass();
        cursor2.insert(descriptor, descriptor.resolve(descriptorIndex));
        cursor2.close();
    }

    public ItemAppendNode(int first, int second, int third) {
        super(first, second, third);
    }
}
