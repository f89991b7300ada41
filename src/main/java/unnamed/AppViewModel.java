package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * The served AndroidViewModel: a ViewModel that holds the Application (VideoEditorViewModel's
 * base), which the copy reads as the field application (getApplication()'s).
 */
public abstract class AppViewModel extends AndroidViewModel {
    public final Application application;

    protected AppViewModel(Application application) {
        super(application);
        this.application = application;
    }
}
