/*
 * An auto-closeable frame exposing its height, width and planes.
 */
package unnamed;

public interface ImageFrame extends AutoCloseable {
   int getHeight();

   int getWidth();

   PlaneList getPlanes();
}
