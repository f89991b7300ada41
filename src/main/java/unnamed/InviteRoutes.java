package unnamed;

/** The claim screen's route, moved out of InviteClaimKt (its buildClaimUrl) under the name that ClipboardInviteCheck calls. */
public final class InviteRoutes {
    private InviteRoutes() {
    }

    /**
     * Route for the claim screen. A null via throws, and a null code is left out. Example: code
     * AB12 with via home gives inviteClaim?code=AB12&via=home.
     */
    public static String claimRoute(final String code, final String via) {
        via.getClass();
        if (code == null) {
            return "inviteClaim?via=" + via;
        }
        return "inviteClaim?code=" + code + "&via=" + via;
    }
}
