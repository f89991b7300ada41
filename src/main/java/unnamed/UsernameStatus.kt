package unnamed

/** Where the check of a typed username stands (UsernameAvailability.checkUsername). */
enum class UsernameStatus { UNCHANGED, INVALID, CHECKING, AVAILABLE, UNAVAILABLE, UNKNOWN }
