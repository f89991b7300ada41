/*
 * Function object whose c(value) casts its argument to ViewParent and returns that parent's
 * getParent(); GET_PARENT is the shared instance.
 */
package unnamed;

import android.view.ViewParent;

public final class ParentGetter extends ow2 implements ov2 {
    public static final ParentGetter GET_PARENT = new ParentGetter(1, ViewParent.class, "getParent", "getParent()Landroid/view/ViewParent;", 0);

    public ParentGetter(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object c(Object value) {
        // A non-ViewParent argument fails here with ClassCastException.
        ViewParent parent = (ViewParent) value;
        return parent.getParent();
    }
}
