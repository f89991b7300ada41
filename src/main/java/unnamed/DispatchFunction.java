/*
 * Wraps a two-argument call as a function object that passes a composer, a fixed owner, a callback
 * and adjusted flags to one of two dispatch routines, chosen by kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchFunction implements Function2 {

  public final byte kind;

  public final StateHolder owner;

  public final Callback callback;

  public final int flags;


  public DispatchFunction(StateHolder stateHolder, Callback callback2, int i, byte b) {
    this.kind = b;
    this.owner = stateHolder;
    this.callback = callback2;
    this.flags = i;
  }


  @Override
  public Object invoke(Object obj, Object obj2) {
    byte kind = this.kind;
    Unit unit = Unit.INSTANCE;
    Callback callback = this.callback;
    StateHolder owner = this.owner;
    Composer composer = (Composer) obj;
    ((Integer) obj2).getClass();
    // Kind 0 goes to Dispatch, and every other kind value goes to SupportRow; both get flags with
    // the lowest bit forced on, run through BackHandlerKey.changed.
    switch (kind) {
      case 0:
        Dispatch.dispatch(owner, callback, composer, BackHandlerKey.changed(this.flags | 1));
        break;
      default:
        SupportRow.dispatch(owner, callback, composer, BackHandlerKey.changed(this.flags | 1));
        break;
    }
    return unit;
  }
}
