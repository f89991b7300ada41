/*
 * Abstract checked exception base; it declares no members of its own.
 */
package unnamed;

public abstract class CaptureException extends Exception {}
