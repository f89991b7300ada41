/*
 * Abstract subclass of BaseHandler that adds no members of its own.
 */
package unnamed;

public abstract class BaseSessionHandler extends BaseHandler {
}
