/*
 * Username rule: 3 to 20 characters, lowercase letters, digits, underscores or dots, starting with
 * a letter or digit.
 */
package unnamed;

public abstract class UsernamePatterns {
    /**
     * "a_b" matches; "_ab" fails on the first character, and "ab" is one character too short.
     */
    public static final kotlin.text.Regex USERNAME_PATTERN =
            new kotlin.text.Regex("^[a-z0-9][a-z0-9_.]{2,19}$");
}
