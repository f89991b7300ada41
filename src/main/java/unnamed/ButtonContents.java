package unnamed;

/** The content of the buttons that the first commit's cards share. */
final class ButtonContents {
    /** The sign-in card's button: "Sign in" (SignInLabels kind 4). */
    static final SignInLabels signIn = new SignInLabels((byte) 4);

    private ButtonContents() {
    }
}
