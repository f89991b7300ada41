package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * The served lifecycle's CreationExtras under the copy's name (ActionHandler3 kind 9, the editor's
 * view model factory, reads the Application from it): the served extras, wrapped where a
 * viewModel initializer hands them over.
 */
public final class ApplicationProvider {
    public final CreationExtras served;

    public ApplicationProvider(CreationExtras served) {
        this.served = served;
    }

    public Object get(CreationExtras.Key<?> key) {
        return served.get(key);
    }
}
