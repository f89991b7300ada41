/*
 * Single-method interface that supplies a ViewModelStoreHolder on demand through provide.
 */
package unnamed;

public interface ValueProvider {
	ViewModelStoreHolder provide();
}
