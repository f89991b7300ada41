/*
 * Deletes the named shared preferences through the context and returns the platform's success
 * flag; null arguments throw first.
 */
package unnamed;

import android.content.Context;

public abstract class PrefsUtil {
    public static final boolean deleteSharedPrefs(Context context, String str) {
        context.getClass();
        str.getClass();
        return context.deleteSharedPreferences(str);
    }
}
