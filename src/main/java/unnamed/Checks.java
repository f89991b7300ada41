package unnamed;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hands the copy's Checks on to the served kotlin-stdlib and play-services-basement: Intrinsics'
 * areEqual, the exceptions that require, check, checkNotNull and first() throw, and the Play
 * services' Preconditions.checkNotNull. Public, as a Kotlin file (CompatHelper) calls it.
 */
public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static Object checkNotNull(Object value) {
        return com.google.android.gms.common.internal.Preconditions.checkNotNull(value);
    }

    /** require's failure. */
    public static void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** checkNotNull's failure. */
    public static void failNull(String message) {
        throw new IllegalStateException(message);
    }

    /** check's failure. */
    public static void failState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** first()'s failure on an empty list. */
    public static void throwEmpty() {
        throw new NoSuchElementException("List is empty.");
    }

    /** The failure to get the installation id for a delivery record: logged, the record is dropped. */
    public static void logFailure(Exception e) {
        android.util.Log.w("FirebaseMessaging", "Failed to get the installation id", e);
    }
}
