package unnamed;

/**
 * The served KeyboardOptions under the name the edit-profile fields build (ProfileNameFields: the
 * name's words capitalised, the username's ASCII keyboard): ps3's, by the same values and defaults.
 */
public class InputOptions extends ps3 {
    public InputOptions(int capitalization, int keyboardType, int imeAction, int defaults) {
        super(capitalization, keyboardType, imeAction, defaults);
    }
}
