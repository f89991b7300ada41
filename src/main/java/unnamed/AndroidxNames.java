package unnamed;

/*
 * Hands the copy's names for the served AndroidX libraries other than Compose (lifecycle, core,
 * activity, navigation) on to them.
 */


/** The served AndroidViewModelFactory's APPLICATION_KEY under the copy's name. */
final class ApplicationKey {
    static final androidx.lifecycle.viewmodel.CreationExtras.Key<android.app.Application> APPLICATION_KEY =
            androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY;

    private ApplicationKey() {
    }
}
