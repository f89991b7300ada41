/*
 * A three-way supported answer, with a separate value for not initialized.
 */
package unnamed;

public enum SupportState {
    Yes,
    No,
    NotInitialized
}
