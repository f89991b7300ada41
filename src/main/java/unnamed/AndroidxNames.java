package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/*
 * Hands the copy's names for the served AndroidX libraries other than Compose (lifecycle, core,
 * activity, navigation) on to them.
 */

/**
 * The served AndroidViewModel: a ViewModel that holds the Application (VideoEditorViewModel's
 * base), which the copy reads as the field application (getApplication()'s).
 */
abstract class AppViewModel extends AndroidViewModel {
    public final Application application;

    AppViewModel(Application application) {
        super(application);
        this.application = application;
    }
}
