package unnamed;

/** An invite link's code, which DeepLinkHandler keeps until the invite is claimed. */
public final class InviteLink implements LinkTarget {
    public final String code;

    public InviteLink(String code) {
        this.code = code;
    }
}
