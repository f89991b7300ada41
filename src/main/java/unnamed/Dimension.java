/*
 * Two-valued enum with constants Width and Height.
 */
package unnamed;

public enum Dimension
{
    Width,
    Height;
}
