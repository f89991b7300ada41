package unnamed;

import java.util.regex.Pattern;

/** Kotlin's Regex as the link and username checks use it: the whole input must match. */
public final class Pattern2 {
    private final Pattern pattern;

    public Pattern2(String pattern) {
        this.pattern = Pattern.compile(pattern);
    }

    public boolean matches(CharSequence input) {
        return pattern.matcher(input).matches();
    }
}
