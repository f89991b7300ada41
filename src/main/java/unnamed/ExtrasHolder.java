/*
 * Pairs a Bundle of extras with a HashSet of ids, stored exactly as given.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashSet;

public final class ExtrasHolder {
    public final HashSet ids;
    public final Bundle extras;

    public ExtrasHolder(Bundle bundle, HashSet hashSet) {
        this.extras = bundle;
        this.ids = hashSet;
    }
}
