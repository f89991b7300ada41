/*
 * Camera event that asks to close, carrying the active camera.
 */
package unnamed;

public final class RequestCloseEvent extends CameraEvent {
    public final Theme camera;

    public RequestCloseEvent(Theme theme) {
        this.camera = theme;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestCloseEvent)) {
            return false;
        }
        RequestCloseEvent requestCloseEvent = (RequestCloseEvent) obj;
        // Compares cameras by reference, so two events match only when they hold the same Theme
        // instance.
        return this.camera == requestCloseEvent.camera;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException if the event was built with a null camera.
        return this.camera.hashCode();
    }

    @Override
    public final String toString() {
        return "RequestClose(activeCamera=" + this.camera + ")";
    }
}
