package unnamed;

/**
 * A text as composable content, one class chosen by kind. Kind 2 is an option's label in a menu of
 * options (SettingsScreenLambda kind 3; the fixed entries of a recording's and a profile's menus,
 * DropMenuLabels and ProfileMenuLabels), kind 19 an occasion chip's label (OccasionChips, under the
 * name LabelText): the text as it is.
 */
public class TextLambda implements ComposableFunction {
    public final String text;
    public final byte kind;

    public TextLambda(String text, byte kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        switch (kind) {
            case 2:
            case 19:
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    TextBlock.text(text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("No content of kind " + kind);
        }
    }
}
