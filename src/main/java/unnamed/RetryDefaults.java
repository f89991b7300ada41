/*
 * Holds a single shared RetryPolicy built with RetryCurve.DEFAULT.
 */
package unnamed;

public abstract class RetryDefaults {
    public static final RetryPolicy defaultRetryPolicy = new RetryPolicy(15, 0, RetryCurve.DEFAULT);
}
