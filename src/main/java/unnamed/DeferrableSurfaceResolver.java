/*
 * A Completer that, under the surface's lock, stores the given callback on a DeferrableSurface.
 * Kind 0 stores it as the termination completer and any other kind as the close completer. It then
 * returns a label naming which completer was set and the surface.
 */
package unnamed;

public final class DeferrableSurfaceResolver implements Completer {
  public final byte kind;
  public final DeferrableSurface surface;

  public DeferrableSurfaceResolver(DeferrableSurface deferrableSurface, byte kind) {
    this.kind = kind;
    this.surface = deferrableSurface;
  }

  @Override
  public final Object attachCompleter(CompleterCallback completerCallback) {
    switch (kind) {
      case 0:
        synchronized (this.surface.lock) {
          this.surface.terminationCompleter = completerCallback;
        }
        return "DeferrableSurface-termination(" + this.surface + ")";
      default:
        synchronized (this.surface.lock) {
          this.surface.closeCompleter = completerCallback;
        }
        return "DeferrableSurface-close(" + this.surface + ")";
    }
  }
}
