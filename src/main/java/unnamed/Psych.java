package unnamed;

/**
 * The signed-in account under the name the Java UI casts it by (InviteClaimKt's invite status):
 * its id, and whether it is a guest account, which counts as no account there. The session's
 * account (InviteInfo) is one; the backend makes no guest accounts, so isGuest stays false.
 */
public abstract class Psych {
    public String id;
    public boolean isGuest;

    protected Psych() {
    }

    /** Sets the id as the account holds it. */
    protected final void setAccountId(String id) {
        this.id = id;
    }
}
