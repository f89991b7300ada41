package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * The Sparks setup's Read buttons (LiveFeatureContent kind 4): opens the catalog's terms page in
 * the browser, kind 1 the Sparks Terms, kind 2 the Creator Payout Terms. No catalog yet, no page,
 * or no browser: nothing opens.
 */
public final class SparksTermsAction implements Thunk {
    public final byte kind;
    public final Context context;
    public final SparksCatalog catalog;

    public SparksTermsAction(Context context, SparksCatalog catalog, byte kind) {
        this.kind = kind;
        this.context = context;
        this.catalog = catalog;
    }

    @Override
    public final Object run() {
        if (catalog == null) {
            return kotlin.Unit.INSTANCE;
        }
        String url = kind == 1 ? catalog.termsUrl : catalog.creatorTermsUrl;
        if (url != null && !url.isEmpty()) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (android.content.ActivityNotFoundException e) {
                // No browser: nothing opens.
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
