package unnamed;

/**
 * What the editor shows as its error (VideoEditorViewModel.errorState): a message, such as the
 * opening's "This video is unreadable, protected or has no video track.".
 */
public class EditorError {
    public final String message;

    public EditorError(String message) {
        this.message = message;
    }
}
