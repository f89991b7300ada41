package unnamed;

/** SendResult.Companion, which SendResult names; nothing calls a member of it. */
public final class SendResultCompanion {
}
