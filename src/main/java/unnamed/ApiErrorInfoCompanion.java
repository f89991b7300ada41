package unnamed;

/** The companion of the API's error body (ApiErrorInfo.Companion). */
public final class ApiErrorInfoCompanion {
}
