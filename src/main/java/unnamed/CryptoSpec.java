package unnamed;

import java.security.spec.AlgorithmParameterSpec;

/**
 * Has no members of its own; loading it only runs the initializer below.
 */
public final class CryptoSpec extends BufferUtils implements AlgorithmParameterSpec {
    static {
        // Touches the tag holders so that their static state is initialized.
        ParameterTag width = ParameterTags.DEFAULT;
        ParameterTag height = ExtraParameterTags.DEFAULT;
    }
}
