package unnamed;

/**
 * GooglePurchaseResult's companion (GooglePurchaseResult.Companion): the reply of a Play purchase's
 * check, whose serializer no first-commit file holds; nothing calls a member of it.
 */
public final class GooglePurchaseResultCompanion {
}
