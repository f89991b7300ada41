/*
 * Four-argument factory whose kind picks the product: any nonzero kind builds a
 * TextClassifierHolder from the four arguments, and kind 0 ignores them and returns dv7.a.
 */
package unnamed;

import android.content.Context;

public final class ScreenContentFactory implements fw2 {
    public final byte kind;

    public ScreenContentFactory(byte b) {
        this.kind = b;
    }

    @Override
    public final Object k(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.kind;
        if (i != 0) {
            tb1 createDelegate = (tb1) obj;
            Context context = (Context) obj2;
            TextClassifierType type = (TextClassifierType) obj3;
            ve4 delegate = (ve4) obj4;
            return new TextClassifierHolder(createDelegate, context, type, delegate);
        }
        return dv7.a;
    }
}
