/*
 * BaseState subclass holding one publicly assignable StateListener reference.
 */
package unnamed;

public final class StateHolder extends BaseState {
    public StateListener listener;
}
