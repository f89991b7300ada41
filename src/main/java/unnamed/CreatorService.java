/*
 * Security provider service whose newInstance ignores its parameter. It builds the object through
 * the supplied creator instead of Provider.Service's default class-name based creation.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Map;

public final class CreatorService extends Provider.Service {
    public final CreatorFactory creator;

    public CreatorService(SecurityProvider p, String type, String algorithm, String cn, ArrayList<String> aliases,
            Map<String, String> attrs, CreatorFactory creator) {
        super(p, type, algorithm, cn, aliases, attrs);
        this.creator = creator;
    }

    @Override
    public final Object newInstance(Object param) throws NoSuchAlgorithmException {
        try {
            return creator.create();
        } catch (NoSuchAlgorithmException e) {
            // A NoSuchAlgorithmException from the creator is rethrown as is, so it is not wrapped
            // a second time.
            throw e;
        } catch (Exception e) {
            // Wrap any other failure in NoSuchAlgorithmException.
            throw new NoSuchAlgorithmException("Unable to invoke creator for " + getAlgorithm() + ": " + e.getMessage(),
                    e);
        }
    }
}
