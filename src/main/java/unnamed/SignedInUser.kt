package unnamed

/**
 * The signed-in account under the name a session's menu (JoinFormLambda kind 1) and DispatchTask
 * read it by: its id and, where known, its display name. SignInState, the chat's name of it, is
 * the one made.
 */
open class SignedInUser(@JvmField val userId: String, @JvmField val displayName: String?)
