/*
 * Operation that reads a start index from row slot 0 and a list from slot 1, then writes each item
 * into the table at consecutive positions.
 */
package unnamed;

import java.util.List;

public final class ListAppendOperation extends h55 {
    public static final ListAppendOperation DEFAULT_OP = new ListAppendOperation(0, 2, 1);

    public ListAppendOperation(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void a(j0 row, uo table, lv6 cursor2, gh1 slot, i55 itemSource) {
        int i = ((ek3) row.f(0)).a;
        List list = (List) row.f(1);
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            Object item = list.get(i2);
            // Each item passes through both table calls at position start+offset; for example,
            // start 5 with three items touches 5, 6 and 7.
            table.c(i + i2, item);
            table.l(i2 + i, item);
        }
    }
}
