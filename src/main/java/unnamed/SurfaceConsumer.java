package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/** Releases a {@link SurfaceTexture} and its {@link Surface} and notifies the owner. */
public final class SurfaceConsumer implements Consumer2 {
  public final Owner owner;
  public final SurfaceTexture surfaceTexture;
  public final Surface surface;

  /**
   * Constructor.
   *
   * @param owner a pointer back to the parent to determine when we should be closed.
   * @param surfaceTexture the {@link SurfaceTexture} to track.
   * @param surface the {@link Surface} to release.
   */
  public SurfaceConsumer(Owner owner, SurfaceTexture surfaceTexture, Surface surface) {
    this.owner = owner;
    this.surfaceTexture = surfaceTexture;
    this.surface = surface;
  }

  /**
   * Releases the surface-based resources and tells the owner that one surface fewer is open.
   */
  @Override
  public final void accept(Object frame) {
    // The listener is cleared before release so no frame callback reaches a released texture.
    surfaceTexture.setOnFrameAvailableListener(null);
    surfaceTexture.release();
    surface.release();
    // The count must drop before releaseIfUnused so the owner sees the current value. Accepting
    // the same instance twice would decrement it twice.
    owner.openSurfaces--;
    owner.releaseIfUnused();
  }
}
