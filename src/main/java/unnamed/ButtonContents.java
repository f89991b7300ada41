package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** The content of the buttons that the first commit's cards share. */
final class ButtonContents {
    /** The sign-in card's button: "Sign in" (SignInLabels kind 4). */
    static final SignInLabels signIn = new SignInLabels((byte) 4);

    private ButtonContents() {
    }

    // The Send Sparks panel's (SparksSupportContent): its texts are the written panel's, as no
    // file gives them; "Done" is SheetButtonContent kind 3.

    /** A host's "Set up" (to "sparksSetup"). */
    static final ComposableContent setUpLabel = new ComposableContent(-1609132712, false, (Function3<Object, Object, Object, Object>) (scope, first, second) -> label("Set up", first, second, 17));

    /** The sent notice's "Done". */
    static final ComposableContent doneLabel = new ComposableContent(1127410325, false, new SheetButtonContent((byte) 3));

    /** "Get Sparks" for the Sparks still missing. */
    static final ComposableContent buySparksLabel = new ComposableContent(-488611541, false, (Function3<Object, Object, Object, Object>) (scope, first, second) -> label("Get Sparks", first, second, 17));

    /** The label of the message sent with the Sparks. */
    static final ComposableContent pinMessageLabel = new ComposableContent(1943266187, false, (Function2<Object, Object, Object>) (first, second) -> label("Message (optional)", first, second, 3));

    /** A label's text; mask is the changed flags' skip bits (17 for a button's row content, 3 for a field's label). */
    private static Object label(String text, Object first, Object second, int mask) {
        Composer composer = (Composer) first;
        int flags = (Integer) second;
        if (composer.shouldExecute(flags & 1, (flags & mask) != (mask & ~1))) {
            TextBlock.text(text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
