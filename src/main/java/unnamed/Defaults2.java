/*
 * Exposes SrtClipper.STANDARD as a shared default clipper constant.
 */
package unnamed;

public interface Defaults2 {
    SrtClipper DEFAULT = SrtClipper.STANDARD;
}
