/*
 * Error type that carries only a message, passed on to ErrorBase.
 */
package unnamed;

public final class NamedFailure extends ErrorBase
{
    public NamedFailure(String message)
    {
        super(message);
    }
}
